// Stand-in for the mobile ads SDK's app-open ad and its load callback (shrunk names i4.a_2, i4.a_2.a_3); not the real SDK.
package i4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import g4.j_2;
import g4.k_2;

public class a_2 {
    private j_2 callback;

    public void a(j_2 callback) {
        this.callback = callback;
    }

    /**
     * Shows the ad: reports showed, then dismissed, each later on the main looper to the callback
     * set at that time.
     */
    public void b(Activity activity) {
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

    public abstract static class a_3 {
        public abstract void onAdLoaded(a_2 ad);

        public abstract void onAdFailedToLoad(k_2 loadError);
    }
}
