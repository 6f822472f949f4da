/*
 * Tests the server list screen. It lists AdManager.serverList, filters it by the search text, and
 * stores the tapped server in ServerPreferences before closing. It places a banner view on resume
 * and, on back, decides whether an interstitial runs first. setUp fills the static server list and
 * ad settings with fixed values. open() builds the activity step by step so an AdManager is made
 * before it starts and resumes.
 */
package com.norvitix.vpnproxy.turbovpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.AdManager;
import app.ui.handlers.ServerPreferences;

import com.norvitix.vpnproxy.turbovpn.R;
import com.norvitix.vpnproxy.turbovpn.ads.VPN_Google_inter_ads;
import com.norvitix.vpnproxy.turbovpn.model.ServerModel;

import o9.i_2;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class V_ServerListActivityTest {

    @Before
    public void setUp() {
        // Three servers in a fixed order, so rows and filtered sublists can be matched by index.
        AdManager.serverList = new ArrayList<>(Arrays.asList(
                new ServerModel("France", "fr", "conf-fr", "u1", "p1"),
                new ServerModel("Germany", "de", "conf-de", "u2", "p2"),
                new ServerModel("United States", "us", "conf-us", "u3", "p3")));
        AdManager.vpnConnected = false;
        AdManager.interstitialOnBackPress = false;
        AdManager.interstitialFailCount = 0;
        AdManager.interstitialAdUnitId = "inter-unit";
        AdManager.bannerAdUnitId = "banner-unit";
        VPN_Google_inter_ads.Origional_ads_show = 0;
        VPN_Google_inter_ads.firsttime = false;
        VPN_Google_inter_ads.ginter_gapbetweentwointer = 1;
        VPN_Google_inter_ads.ginter_max_inter_ads_show = 5;
    }

    /** The splash's new AdManager(this) stands in here, before the list resumes. */
    private V_ServerListActivity open() {
        ActivityController<V_ServerListActivity> controller =
                Robolectric.buildActivity(V_ServerListActivity.class).create();
        // Constructed between create and start, so it is in place before the activity's resume
        // asks for ads.
        new AdManager(controller.get());
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void listsServersAndSearchFiltersByName() {
        V_ServerListActivity activity = open();
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        TextView firstRow = activity.recyclerView.getChildAt(0).findViewById(R.id.txt_server_name);
        assertEquals("France", firstRow.getText().toString());

        activity.imgSearch.performClick();
        assertEquals(View.VISIBLE, activity.etStatusLayout.getVisibility());
        assertEquals(View.GONE, activity.mainLayout.getVisibility());

        // "AN " matches France and Germany but not United States. This shows the match ignores
        // case and the trailing space.
        activity.etSearch.setText("AN ");
        assertEquals(AdManager.serverList.subList(0, 2), activity.adapter.serverList);
        // Text starting with a space leaves the previous results.
        activity.etSearch.setText(" united");
        assertEquals(AdManager.serverList.subList(0, 2), activity.adapter.serverList);

        // Closing search swaps the layouts back and restores all three servers.
        activity.imgCross.performClick();
        assertEquals(View.GONE, activity.etStatusLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertEquals(3, activity.adapter.getItemCount());
    }

    @Test
    public void tappingServerStoresItAndCloses() {
        V_ServerListActivity activity = open();
        // Row 1 is Germany; all five of its fields must be stored for the main screen to read.
        activity.recyclerView.getChildAt(1).performClick();

        ServerModel chosen = new ServerPreferences(activity).getServer();
        assertEquals(Arrays.asList("Germany", "de", "conf-de", "u2", "p2"), Arrays.asList(
                chosen.name, chosen.flag, chosen.ovpn, chosen.ovpnUserName, chosen.ovpnUserPassword));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerLandsInGoogleBannerOnResume() {
        LinearLayout banner = open().googleBanner;
        // Exactly one child, a g4.h_2 view, must be in the banner container after resume.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof g4.h_2);
    }

    @Test
    public void backShowsInterstitialFirstWhenConnectedAndAskedFor() {
        V_ServerListActivity activity = open();
        // Connecting on the main screen marks the VPN as connected.
        new ServerPreferences(activity).editor.putString("server_ovpn", "remote s.vpn.test 1194\n<ca>\nMIIB\n</ca>\n").commit();
        Robolectric.buildActivity(V_MainActivity.class).setup().get().connectButton.performClick();
        // Stopped straight away so nothing stays connected in later tests; back must still take
        // the connected path.
        i_2.stop();
        AdManager.interstitialOnBackPress = true;
        activity.onBackPressed();
        // The screen must not close before the interstitial has run. It closes once the looper
        // runs and the ad has counted once.
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, VPN_Google_inter_ads.Origional_ads_show);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWhileDisconnectedLeavesAtOnce() {
        V_ServerListActivity activity = open();
        AdManager.interstitialOnBackPress = true;
        // Not connected, so back closes the screen even though interstitialOnBackPress is set, and
        // no ad is counted.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(0, VPN_Google_inter_ads.Origional_ads_show);
    }
}
