/*
 * Exercises the main VPN screen. The server and config chosen earlier are read from
 * ServerPreferences, and a click connects or reports a config fault. The test checks the ticking
 * time and traffic display and the stored session on disconnect. It also checks the exit dialog's
 * buttons and the order of ads and dialogs on back. Each test resets the static ad counters and
 * limits and calls i_2.stop() before start() stores the server and builds the activity. Elapsed
 * time is driven by idling the main looper, and the byte counts are set by hand on i_2.
 */
package com.norvitix.vpnproxy.turbovpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import ads.AdManager;
import app.ui.handlers.ServerPreferences;
import com.norvitix.vpnproxy.turbovpn.R;
import com.norvitix.vpnproxy.turbovpn.ads.VPN_Google_inter_ads;
import com.norvitix.vpnproxy.turbovpn.ads.Vpn_AppOpenManagerNew;
import connection.ConnectionInfo;
import o9.i_2;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class V_MainActivityTest {
    /**
     * A minimal inline CA block; the content only has to be enclosed by the tags for the config to
     * pass.
     */
    private static final String CA = "<ca>\n-----BEGIN CERTIFICATE-----\nMIIB\n-----END CERTIFICATE-----\n</ca>\n";
    /**
     * Lines starting with # and ; are comment lines between the directives. The config must still
     * yield host de1.vpn.test from its remote line.
     */
    private static final String GOOD = "client\n# main server\nremote de1.vpn.test 1194\n; spare\nproto tcp\nauth-user-pass\n" + CA;

    @Before
    public void setUp() {
        // With a gap of 1 and a limit of 5, the first interstitial request is shown, so tests can
        // expect the count to reach exactly 1.
        VPN_Google_inter_ads.Origional_ads_show = 0;
        VPN_Google_inter_ads.firsttime = false;
        VPN_Google_inter_ads.ginter_gapbetweentwointer = 1;
        VPN_Google_inter_ads.ginter_max_inter_ads_show = 5;
        AdManager.interstitialFailCount = 0;
        AdManager.interstitialAdUnitId = "inter-unit";
        V_MainActivity.adShowing = false;
        AdManager.vpnConnected = false;
        i_2.stop();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private ActivityController<V_MainActivity> start(String country, String ovpn) {
        Context app = RuntimeEnvironment.getApplication();
        // The server is stored before the activity is built, so its create step already reads this
        // country and config.
        new ServerPreferences(app).editor.putString("server_country", country).putString("server_ovpn", ovpn).commit();
        ActivityController<V_MainActivity> controller = Robolectric.buildActivity(V_MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Drop any ad the app-open manager fetched on start.
        Vpn_AppOpenManagerNew.appOpenAd = null;
        return controller;
    }

    @Test
    public void connectShowsServerTimeAndTrafficOfTheVpn() {
        ActivityController<V_MainActivity> controller = start("France", GOOD);
        V_MainActivity a = controller.get();
        assertEquals("France", a.serverName.getText().toString());
        // The server chosen on the list screen shows on return.
        new ServerPreferences(a).editor.putString("server_country", "Germany").commit();
        // The name is read again on resume, which is how a pick made on the list screen shows up.
        controller.pause().resume();
        assertEquals("Germany", a.serverName.getText().toString());

        a.connectButton.performClick();
        assertEquals("Connected to Germany", a.statusText.getText().toString());
        assertEquals("Disconnect", a.connectButton.getText().toString());
        assertEquals("de1.vpn.test", ConnectionInfo.ipAddress);
        assertTrue(AdManager.vpnConnected);

        // 1048576 bytes is shown as 1.00 MB, and 5 * 1048576 / 2 = 2621440 bytes as 2.50 MB.
        i_2.bytesOut = 1048576;
        i_2.bytesIn = 5 * 1048576 / 2;
        // 3500 ms of ticking shows as 00:00:03, so the timer counts whole seconds only.
        idleFor(3500);
        assertEquals("00:00:03", a.timerText.getText().toString());
        assertEquals("1.00 MB", a.uploadText.getText().toString());
        assertEquals("2.50 MB", a.downloadText.getText().toString());
        assertEquals("Packet Received: 2.50 MB", a.packetText.getText().toString());
        assertEquals("00:00:03", V_MainActivity.lastDuration);
        assertEquals("1.00 MB", V_MainActivity.lastUpload);
        assertEquals("2.50 MB", V_MainActivity.lastDownload);
    }

    @Test
    public void badConfigShowsItsFaultAndOkResetsTheScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // Each pair is a config text and the fault message it must produce. The last two messages
        // come from string resources.
        String[][] cases = {
                {"", "config is empty"},
                {"remote de1.vpn.test https\n" + CA, "remote port is not a number: https"},
                {"remote de1.vpn.test 1194\n<ca>\nMIIB\n", "inline <ca> block never closes"},
                {"client\n" + CA, app.getString(R.string.no_remote_defined)},
                {"remote de1.vpn.test 1194\n", app.getString(R.string.no_ca_cert)},
        };
        for (String[] c : cases) {
            // A fresh activity is built per case so no state from the previous config remains.
            V_MainActivity a = start("Germany", c[0]).get();
            a.connectButton.performClick();
            assertTrue(c[1], a.exitDialog.isShowing());
            assertEquals(c[1], a.exitMessage.getText().toString());
            // A config fault must leave i_2 with no remote set.
            assertNull(i_2.remote);

            a.exitDialog.findViewById(R.id.error_ok).performClick();
            assertFalse(a.exitDialog.isShowing());
            assertEquals("Not connected", a.statusText.getText().toString());
            assertEquals("Connect", a.connectButton.getText().toString());
        }
    }

    @Test
    public void disconnectStoresSessionAndOpensDisconnectScreenAfterAd() {
        V_MainActivity a = start("Germany", GOOD).get();
        a.connectButton.performClick();
        i_2.bytesOut = 1048576;
        i_2.bytesIn = 2 * 1048576;
        // 2500 ms gives 00:00:02, and 1 MB out with 2 MB in is what the stored session must show.
        idleFor(2500);

        a.connectButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancelling the confirmation must keep the connection, which the remote host still being
        // set proves.
        confirm.findViewById(R.id.disconnect_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertEquals("de1.vpn.test", i_2.remote.host);

        a.connectButton.performClick();
        confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.disconnect_confirm).performClick();
        assertFalse(confirm.isShowing());
        assertNull(i_2.remote);
        assertEquals("Connect", a.connectButton.getText().toString());
        SharedPreferences p = a.getSharedPreferences("share_pref_connection", Context.MODE_PRIVATE);
        assertEquals("Germany", p.getString("location_dis", null));
        assertEquals("1.00 MB", p.getString("upload_dis", null));
        assertEquals("2.00 MB", p.getString("download_dis", null));
        assertEquals("00:00:02", p.getString("duration_dis", null));
        assertEquals("de1.vpn.test", p.getString("ip_add_dis", null));
        assertEquals("00:00:00", a.timerText.getText().toString());
        assertEquals("Packet Received: ", a.packetText.getText().toString());
        assertFalse(AdManager.vpnConnected);
        // The disconnect screen is not started straight away; it waits for the interstitial.
        assertNull(shadowOf(a).getNextStartedActivity());

        // After 3 s the ad count has reached 1 and the timer has not moved from zero.
        idleFor(3000);
        // The ticking has stopped, and the disconnect screen opens once the ad is closed.
        assertEquals("00:00:00", a.timerText.getText().toString());
        assertEquals(1, VPN_Google_inter_ads.Origional_ads_show);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(V_Disconnect_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void exitDialogButtons() {
        V_MainActivity a = start("Germany", GOOD).get();
        a.onBackPressed();
        assertTrue(a.disconnectDialog.isShowing());
        // The exit dialog sets adShowing while open; the rate button clears it again.
        assertTrue(V_MainActivity.adShowing);

        a.disconnectDialog.findViewById(R.id.rate_us).performClick();
        idleFor(500);
        assertFalse(a.disconnectDialog.isShowing());
        assertFalse(V_MainActivity.adShowing);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(), store.getDataString());

        a.onBackPressed();
        // exit_close leaves the dialog up until the interstitial has run. After 1 s the ad has
        // counted once and the dialog is gone, but the activity is not finishing.
        a.disconnectDialog.findViewById(R.id.exit_close).performClick();
        assertTrue(a.disconnectDialog.isShowing());
        idleFor(1000);
        assertEquals(1, VPN_Google_inter_ads.Origional_ads_show);
        assertFalse(a.disconnectDialog.isShowing());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        // Only exit_app finishes the activity.
        a.disconnectDialog.findViewById(R.id.exit_app).performClick();
        idleFor(500);
        assertFalse(a.disconnectDialog.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backWithAppOpenAdShowsExitDialogAfterTheAd() {
        V_MainActivity a = start("Germany", GOOD).get();
        // With an app-open ad present, back first shows a loading dialog and keeps the exit dialog
        // in pendingDialog. Running the looper shows the ad, clears it, and only then opens the
        // exit dialog.
        Vpn_AppOpenManagerNew.appOpenAd = new i4.a_2();
        a.onBackPressed();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertSame(a.disconnectDialog, a.pendingDialog);
        assertFalse(a.disconnectDialog.isShowing());

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertTrue(a.disconnectDialog.isShowing());
        assertFalse(Vpn_AppOpenManagerNew.isShowingAd);
        assertNull(Vpn_AppOpenManagerNew.appOpenAd);
    }
}
