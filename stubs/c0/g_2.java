// Stand-in for the mobile ads SDK's logger (shrunk name c0.g_2); not the real SDK.
package c0;

import android.util.Log;

public class g_2 {
    public static void t(String message, Exception e) {
        Log.w("Ads", message, e);
    }
}
