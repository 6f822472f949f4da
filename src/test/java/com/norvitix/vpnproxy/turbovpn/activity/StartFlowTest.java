/*
 * Drives the splash screen through its start paths and checks where it goes next. The paths are a
 * shown app-open ad, a failed ad, a preset fail counter, no network until the stub backend
 * answers, and saved ad settings read from preferences. Each test resets the static ad state
 * first. Most tests launch through Launcher, which installs the manifest's content providers.
 * After each test the splash is paused and stopped, so the next launch comes from the background.
 * Timing is driven by idling the main looper's clock.
 */
package com.norvitix.vpnproxy.turbovpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import ads.AdManager;

import backend.AdsBackend;

import com.norvitix.vpnproxy.turbovpn.Launcher;
import com.norvitix.vpnproxy.turbovpn.R;
import com.norvitix.vpnproxy.turbovpn.ads.Onliegetdata.Vpn_GetadsKey;
import com.norvitix.vpnproxy.turbovpn.ads.SplOpenAds;
import com.norvitix.vpnproxy.turbovpn.ads.VPN_Google_inter_ads;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private ActivityController<? extends Activity> splash;

    /**
     * These fields are static, so without this reset a value set by one test would carry into the
     * next one run in the same sandbox.
     */
    @Before
    public void resetAdState() {
        AdManager.splashAdsCreated = false;
        AdManager.splashAdShown = false;
        // A non-empty unit id lets the app-open ad load. The failure test blanks it to force the
        // fallback path.
        AdManager.splashOpenAdUnitId = "test-appopen-splash";
        SplOpenAds.isLoadingAd = false;
        SplOpenAds.isFailedtoLoad = false;
        SplOpenAds.splash_open_fail = 0;
        SplOpenAds.intentdone = false;
        SplOpenAds.ispaued = false;
    }

    /** Launches as the manifest does (see Launcher). */
    private Activity launch() throws Exception {
        splash = Launcher.launch();
        return splash.get();
    }

    /** Sends the app to the background, so the next test's launch brings it to the foreground. */
    @After
    public void stopSplash() {
        // Only tests that assign splash get this; those using setupActivity directly leave it
        // null.
        if (splash != null) {
            splash.pause().stop();
            idleFor(1000);
        }
    }

    /**
     * Moves the main looper's fake clock forward by millis and runs each task that falls due in
     * that span.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * getNextStartedActivity takes the next queued start intent off the shadow, so a second call
     * does not see the same intent again. It returns null when nothing was started.
     */
    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashShowsTheAppOpenAdThenOpensStartActivity() throws Exception {
        Activity splash = launch();
        // One second of app time is enough for the test ad to show and for its close to open the
        // next screen.
        idleFor(1000);
        assertTrue(AdManager.splashAdShown);
        assertEquals(Start_Activity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensStartActivityAfterItsDelayWhenTheAdFails() throws Exception {
        // A blank unit id makes the ad load fail, which leaves the splash to move on by its
        // timers.
        AdManager.splashOpenAdUnitId = "";
        long launchedAt = SystemClock.uptimeMillis();
        Activity splash = launch();
        String next = null;
        // Polls in 100 ms steps, up to 10 s of app time, and stops at the first started screen.
        // The measured wait is therefore accurate to about 100 ms.
        for (int i = 0; i < 100 && next == null; i++) {
            idleFor(100);
            next = nextScreen(splash);
        }
        assertEquals(Start_Activity.class.getName(), next);
        // After the failed ad's 3500 ms, before the splash's own 10000 ms.
        long waited = SystemClock.uptimeMillis() - launchedAt;
        assertTrue(waited >= 3500 && waited < 10000);
        assertFalse(AdManager.splashAdShown);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aQualifyingAdLoadWithTheToggleSetOpensStartActivity() throws Exception {
        // With the fail counter preset to 1, a successful ad load still has to lead to
        // Start_Activity within a second.
        SplOpenAds.splash_open_fail = 1;
        Activity splash = launch();
        idleFor(1000);
        assertEquals(Start_Activity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineSplashWaitsForTheNetworkThenOpensStartActivity() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Removing the active network makes the app see itself offline. The server list is emptied
        // so the later count of 3 can only come from a fresh fetch.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AdManager.serverList.clear();
        splash = Robolectric.buildActivity(V_Splash_Activity.class).setup();
        // Each 11 s wait runs past the splash's 10 s delay, and the pause/resume runs its resume
        // path again. No screen may open while offline.
        idleFor(11000);
        splash.pause().resume();
        idleFor(11000);
        assertNull(nextScreen(splash.get()));

        // The backend is reachable only once the network is back.
        HttpServer backend = AdsBackend.start(18080);
        String next = null;
        try {
            // Puts back the network info saved before the test, so the app sees itself online
            // again.
            shadowOf(connectivity).setActiveNetworkInfo(online);
            // The real sleep lets the background fetch answer.
            for (int i = 0; i < 60 && next == null; i++) {
                // Up to 60 rounds gives 30 s of app time before the test gives up.
                Thread.sleep(50);
                idleFor(500);
                next = nextScreen(splash.get());
            }
        } finally {
            backend.stop(0);
        }
        assertEquals(Start_Activity.class.getName(), next);
        assertTrue(Vpn_GetadsKey.isloaded_adsid);
        assertEquals(3, AdManager.serverList.size());
    }

    @Test
    public void savedAdDataIsInForceOnlyWithOverrideId() throws Exception {
        // Both firsttime_load and Override_id are set, so the splash takes the saved unit ids and
        // inter-ad limits over its own.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("firsttime_load", true).putBoolean("Override_id", true)
                .putString("google_appopensplash", "saved-splash").putString("google_banner", "saved-banner")
                .putInt("ginter_max_inter_ads_show", 7).putInt("ginter_gapbetweentwointer", 3)
                .putBoolean("firsttime", true).commit();
        Robolectric.setupActivity(V_Splash_Activity.class);
        assertEquals("saved-splash", AdManager.splashOpenAdUnitId);
        assertEquals("saved-banner", AdManager.bannerAdUnitId);
        assertEquals(7, VPN_Google_inter_ads.ginter_max_inter_ads_show);
        assertEquals(3, VPN_Google_inter_ads.ginter_gapbetweentwointer);
        assertTrue(VPN_Google_inter_ads.firsttime);

        // Without Override_id the splash's defaults stay in force.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("Override_id", false).commit();
        Robolectric.setupActivity(V_Splash_Activity.class);
        // 5 and 1 are the values the splash sets when the saved ones are not in force.
        assertEquals(5, VPN_Google_inter_ads.ginter_max_inter_ads_show);
        assertEquals(1, VPN_Google_inter_ads.ginter_gapbetweentwointer);
    }

    @Test
    public void startButtonOpensMainScreen() {
        Start_Activity start = Robolectric.setupActivity(Start_Activity.class);
        // The start button alone must lead to the main screen, with no ad in between in this
        // state.
        start.findViewById(R.id.btn_start).performClick();
        assertEquals(V_MainActivity.class.getName(), nextScreen(start));
    }
}
