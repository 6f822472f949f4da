/*
 * Robolectric tests of AdManager's interstitial and banner flow on the paused main looper. Each
 * call starts work that idle() completes, so the tests can check the state both before and after
 * the queued callbacks run. setUp resets the VPN_Google_inter_ads counters and limits, AdManager's
 * counters, ad, dialog and banner flags, and App.holdLoadedInterstitial, because these statics
 * carry over from one test to the next.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.norvitix.vpnproxy.turbovpn.App;
import com.norvitix.vpnproxy.turbovpn.ads.VPN_Google_inter_ads;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private int closed;
    /**
     * Counts how many times the close callback reaches the caller, which is the test's measure of
     * whether the caller was let go.
     */
    private final AdManager.CloseCallback countClose = () -> closed++;

    @Before
    public void setUp() {
        VPN_Google_inter_ads.firsttime = false;
        VPN_Google_inter_ads.Origional_ads_show = 0;
        // The cap is 5 ads with a gap of 1, so by default each call is allowed to load an ad.
        VPN_Google_inter_ads.ginter_max_inter_ads_show = 5;
        VPN_Google_inter_ads.ginter_gapbetweentwointer = 1;
        AdManager.interstitialGapCounter = 0;
        AdManager.interstitialFailCount = 0;
        AdManager.interstitialAd = null;
        AdManager.progressDialog = null;
        AdManager.bannerLoaded = false;
        AdManager.bannerRequested = false;
        App.holdLoadedInterstitial = false;
        activity = Robolectric.setupActivity(Activity.class);
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including posted load and close callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filledInterstitialIsShownCountedAndCallsBackAfterClosing() {
        AdManager.showInterstitial(activity, "inter-unit", countClose);
        // The loading dialog is already up before idle(), and the callback has not run yet.
        assertTrue(AdManager.progressDialog.isShowing());
        assertEquals(0, closed);

        idle();
        assertEquals(1, closed);
        assertEquals(1, VPN_Google_inter_ads.Origional_ads_show);
        assertTrue(VPN_Google_inter_ads.firsttime);
        assertFalse(AdManager.interstitialShowing);
        assertFalse(AdManager.progressDialog.isShowing());
    }

    @Test
    public void atTheMaximumTheCallbackRunsAtOnceWithNoLoad() {
        // With 5 shown and a maximum of 5, the callback must run synchronously with no dialog and
        // no ad.
        VPN_Google_inter_ads.Origional_ads_show = 5;
        AdManager.showInterstitial(activity, "inter-unit", countClose);
        assertEquals(1, closed);

        idle();
        assertEquals(1, closed);
        assertNull(AdManager.progressDialog);
        assertNull(AdManager.interstitialAd);
        assertEquals(5, VPN_Google_inter_ads.Origional_ads_show);
    }

    @Test
    public void theGapSkipsCallsBetweenTwoAds() {
        // With the gap set to 3, the test expects the calls to go load, skip, skip, load. This
        // gives closed counts of 1, 2, 3 and then 4 after idle, with 2 ads shown.
        VPN_Google_inter_ads.ginter_gapbetweentwointer = 3;
        AdManager.showInterstitial(activity, "inter-unit", countClose);
        idle();
        assertEquals(1, VPN_Google_inter_ads.Origional_ads_show);

        // The next two calls skip straight to the callback; the third loads again.
        AdManager.showInterstitial(activity, "inter-unit", countClose);
        AdManager.showInterstitial(activity, "inter-unit", countClose);
        assertEquals(3, closed);
        AdManager.showInterstitial(activity, "inter-unit", countClose);
        assertEquals(3, closed);
        idle();
        assertEquals(4, closed);
        assertEquals(2, VPN_Google_inter_ads.Origional_ads_show);
    }

    @Test
    public void failedLoadRetriesOnceWithTheFallbackUnit() {
        AdManager.interstitialAdUnitIdFallback = "fallback-unit";
        // An empty unit id is expected to fail, so the one ad counted must come from
        // fallback-unit, with only one dialog shown across the retry.
        AdManager.showInterstitial(activity, "", countClose);
        idle();
        assertEquals(1, closed);
        assertEquals(1, VPN_Google_inter_ads.Origional_ads_show);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // When the fallback fails too, the caller goes on and the dialog closes.
        AdManager.interstitialAdUnitIdFallback = "";
        AdManager.showInterstitial(activity, "", countClose);
        idle();
        assertEquals(2, closed);
        assertEquals(1, VPN_Google_inter_ads.Origional_ads_show);
        // After both the first unit and the fallback fail, the fail count is expected back at 0,
        // the callback to have run, and no ad to be counted.
        assertEquals(0, AdManager.interstitialFailCount);
        assertFalse(AdManager.progressDialog.isShowing());
    }

    @Test
    public void filledBannerLandsInTheContainerAfterAFailedOne() {
        AdManager manager = new AdManager(activity);
        LinearLayout container = new LinearLayout(activity);
        // This banner has an empty unit and is expected to fail. The second request adds nothing
        // to the container until idle() lets its load finish.
        manager.loadBanner("", container);
        idle();
        manager.loadBanner("banner-unit", container);
        assertEquals(0, container.getChildCount());

        idle();
        assertEquals(1, container.getChildCount());
        // The child in the container must be the manager's own bannerView, not a new view.
        assertSame(manager.bannerView, container.getChildAt(0));
    }
}
