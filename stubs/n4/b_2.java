// Stand-in for the mobile ads SDK's interstitial load callback (shrunk name n4.b_2); not the real SDK.
package n4;

import g4.k_2;

public abstract class b_2 {
    // Receives the loaded n4.a_2.
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(k_2 loadError);
}
