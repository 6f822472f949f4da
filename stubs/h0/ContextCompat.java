// Stand-in for the compat library's ContextCompat (shrunk package h0); hands on to the served androidx.core one.
package h0;

import android.content.Context;

public final class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
