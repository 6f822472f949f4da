// Stand-in for the mobile ads SDK's app-open ad and its load callback (shrunk names i4.a_2, i4.a_2.a_3); not the real SDK.
package i4;

import android.app.Activity;

import g4.FullScreenAd;
import g4.j_2;
import g4.k_2;

public class a_2 extends FullScreenAd {
    public void a(j_2 callback) {
        setCallback(callback);
    }

    public void b(Activity activity) {
        show();
    }

    public abstract static class a_3 {
        public abstract void onAdLoaded(a_2 ad);

        public abstract void onAdFailedToLoad(k_2 loadError);
    }
}
