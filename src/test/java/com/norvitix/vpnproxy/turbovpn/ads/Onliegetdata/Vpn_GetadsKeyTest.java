/*
 * Robolectric tests for the ad-data fetch in Vpn_GetadsKey. Opening the splash activity against
 * AdsBackend on port 18080 must store ad unit ids, limits and flags in the default
 * SharedPreferences and in static fields, and must fill AdManager.serverList. When the backend is
 * not started, the fetch must leave fields, preferences and the server list as they were. Both
 * tests share static state, which reset() clears first, and both wait on isloaded_adsid through
 * awaitFetch.
 */
package com.norvitix.vpnproxy.turbovpn.ads.Onliegetdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import ads.AdManager;

import backend.AdsBackend;

import com.norvitix.vpnproxy.turbovpn.activity.Start_Activity;
import com.norvitix.vpnproxy.turbovpn.activity.V_Splash_Activity;
import com.norvitix.vpnproxy.turbovpn.model.ServerModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Vpn_GetadsKeyTest {
    private SharedPreferences prefs;

    @Before
    public void reset() {
        AdManager.splashAdsCreated = false;
        AdManager.serverList.clear();
        // These flags and lists are static and outlive a test. If one stayed set, awaitFetch would
        // return at once and the assertions would read the previous test's results.
        Vpn_GetadsKey.isloaded_adsid = false;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Idles the main looper until the fetch has been stored, for at most two seconds. */
    private static void awaitFetch() throws InterruptedException {
        // Forty rounds of 50 ms give the cap. Each idle runs the work the fetch has posted to the
        // main looper, so that its result can be stored.
        for (int i = 0; i < 40 && !Vpn_GetadsKey.isloaded_adsid; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void splashStoresTheBackendsAdDataAndServers() throws Exception {
        HttpServer backend = AdsBackend.start(18080);
        try {
            Robolectric.buildActivity(V_Splash_Activity.class).setup();
            awaitFetch();
        } finally {
            // Stopping in finally frees port 18080 even when setup or the wait throws.
            backend.stop(0);
        }
        assertTrue(Vpn_GetadsKey.isloaded_adsid);
        assertTrue(prefs.getBoolean("firsttime_load", false));
        // The expected values are the ones in ads_data.json as AdsBackend serves it.
        assertEquals("test-appopen-splash-second", prefs.getString("google_splashappopenads_second", ""));
        assertEquals(2, prefs.getInt("ginter_gapbetweentwointer", 0));
        assertTrue(prefs.getBoolean("Override_id", false));
        assertEquals("test-appopen-splash-second", Vpn_GetadsKey.A_google_appopensplash_extra);
        assertTrue(Vpn_GetadsKey.A_interadseexit);

        assertEquals(3, AdManager.serverList.size());
        ServerModel germany = AdManager.serverList.get(0);
        assertEquals("Germany", germany.name);
        assertEquals("de", germany.flag);
        assertTrue(germany.ovpn.contains("remote de.vpn.example.net 1194 udp"));
        assertEquals("vpnuser", germany.ovpnUserName);
    }

    @Test
    public void failedFetchChangesNothing() throws Exception {
        Activity activity = Robolectric.setupActivity(Start_Activity.class);
        // These values are set before the fetch so the test can show that a failed fetch keeps
        // them in place.
        Vpn_GetadsKey.A_google_interstitial = "kept";
        AdManager.serverList.add(new ServerModel("Kept", "kp", "client", "u", "p"));
        Vpn_GetadsKey.LoadAdsData(activity);
        awaitFetch();
        // No backend runs in this test, so awaitFetch waits the full two seconds and the flag
        // stays false.
        assertFalse(Vpn_GetadsKey.isloaded_adsid);
        assertFalse(prefs.contains("firsttime_load"));
        assertEquals("kept", Vpn_GetadsKey.A_google_interstitial);
        assertEquals(1, AdManager.serverList.size());
    }
}
