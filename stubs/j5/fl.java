// Stand-in for the mobile ads SDK's app-open loader factory call (shrunk name j5.fl); not the real SDK.
package j5;

import android.content.Context;

public class fl {
    private final String adUnitId;

    // Only the unit id matters to the stand-in; the other arguments configure the real SDK's
    // remote loader.
    public fl(il clientSource, Context context, vk loadConfig, String adUnitId, rw adapter, int format) {
        this.adUnitId = adUnitId;
    }

    // Returns the loader (an em) for the unit id.
    public Object d(Context context, boolean remote) {
        return new em(adUnitId);
    }
}
