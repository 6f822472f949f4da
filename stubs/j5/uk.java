// Stand-in for the mobile ads SDK's request converter (shrunk name j5.uk); not the real SDK.
package j5;

import android.content.Context;

public class uk {
    public static final uk a = new uk();

    // The stand-in loader takes the request data as it is, so there is nothing to convert.
    public rn a(Context context, rn request) {
        return request;
    }
}
