// Stand-in for the mobile ads SDK's interstitial ad (shrunk name n4.a_2); not the real SDK.
package n4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import g4.FullScreenAd;
import g4.e_2;
import g4.j_2;
import g4.k_2;

public class a_2 extends FullScreenAd {
    /**
     * Loads an interstitial. The answer comes later on the main looper: a missing unit id fails,
     * any other fills.
     */
    public static void a(Context context, final String unitId, e_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(unitId)) {
                    loadCallback.onAdFailedToLoad(new k_2(k_2.ERROR_CODE_INVALID_REQUEST));
                } else {
                    loadCallback.onAdLoaded(new a_2());
                }
            }
        });
    }

    public void b(j_2 callback) {
        setCallback(callback);
    }

    public void d(Activity activity) {
        show();
    }
}
