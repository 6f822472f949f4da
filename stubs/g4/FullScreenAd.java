// Part of the mobile ads SDK stand-in, not a class of the real SDK: what the app-open ad (i4.a_2)
// and the interstitial (n4.a_2) share, the content callback and showing.
package g4;

import android.os.Handler;
import android.os.Looper;

public class FullScreenAd {
    private j_2 callback;

    protected void setCallback(j_2 callback) {
        this.callback = callback;
    }

    /**
     * Shows the ad: reports showed, then dismissed, each later on the main looper to the callback
     * set at that time.
     */
    protected void show() {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onAdDismissedFullScreenContent();
                        }
                    }
                });
            }
        });
    }
}
