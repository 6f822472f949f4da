/*
 * Handles the three full-screen outcomes by changing only static state in AdManager,
 * VPN_Google_inter_ads and Vpn_AppOpenManagerNew. Dismissal and a failed show both end in the
 * stored closeListener's Close_IsAds. A shown ad updates the counters that gate the next
 * showInterstitial request.
 */
package ads;

import com.norvitix.vpnproxy.turbovpn.ads.VPN_Google_inter_ads;
import com.norvitix.vpnproxy.turbovpn.ads.Vpn_AppOpenManagerNew;
import com.yandex.metrica.YandexMetrica;

import g4.j_2;

public class InterstitialCallback extends j_2 {

    /**
     * The load callback is accepted but not kept.
     */
    public InterstitialCallback(n4.b_2 loadCallback) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        AdManager.progressDialog.dismiss();
        AdManager.interstitialShowing = false ;
        YandexMetrica.reportEvent("ComInter_close_math_call");
        AdManager.interstitialFailCount = 0;
        Vpn_AppOpenManagerNew.isShowingAd = false;
        AdManager.interstitialShowing = false;
        AdManager.closeListener.Close_IsAds();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(g4.a_2 adError) {
        // Called when fullscreen content failed to show.
        YandexMetrica.reportEvent("ComInter_FailedToShow_"+adError.a);
        AdManager.progressDialog.dismiss();
        // Clearing interstitialAd drops the ad that failed to show.
        AdManager.interstitialAd = null;
        AdManager.closeListener.Close_IsAds();
        AdManager.progressDialog.dismiss();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        AdManager.interstitialShowing = true ;
        AdManager.progressDialog.dismiss();

        Vpn_AppOpenManagerNew.isShowingAd = true;
        YandexMetrica.reportEvent("ComInter_onAdShowed");
        YandexMetrica.reportEvent("intershow_no_of_count "+VPN_Google_inter_ads.Origional_ads_show);

        // Resetting the gap counter and setting firsttime make later showInterstitial calls count
        // up from 0 again. The incremented show count is what showInterstitial compares with the
        // cap.
        AdManager.interstitialGapCounter = 0;
        VPN_Google_inter_ads.Origional_ads_show++;
        VPN_Google_inter_ads.firsttime = true;
        AdManager.interstitialShowing = true;
    }
}
