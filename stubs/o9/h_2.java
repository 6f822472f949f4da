// Stand-in for the OpenVPN library's profile manager (shrunk name o9.h_2); not the real library.
package o9;

import android.content.Context;

import m9.b_2;

public class h_2 {
    /** The profile the VPN was last asked to use. */
    public static b_2 current;

    public static void d(Context context, b_2 profile) {
        current = profile;
    }
}
