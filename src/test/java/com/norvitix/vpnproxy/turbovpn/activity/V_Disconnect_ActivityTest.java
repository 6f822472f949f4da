/*
 * Checks the screen shown after a VPN session ends. It displays the session details stored in the
 * "share_pref_connection" preferences and opens a rating dialog whose buttons rate, share or
 * cancel. Dialog clicks go through click(), which idles the looper long enough for the delayed
 * button actions to run. Stored preferences then decide whether a fresh instance shows the dialog
 * again.
 */
package com.norvitix.vpnproxy.turbovpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import ads.AdManager;

import com.norvitix.vpnproxy.turbovpn.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class V_Disconnect_ActivityTest {
    /**
     * Same file the activity reads; kept so tests can check what the rate button writes back.
     */
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // Static ad state is cleared so the cancel test can see the flag change from false to
        // true.
        AdManager.adsEnabled = false;
        AdManager.lastRating = 0;
        preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("share_pref_connection", Context.MODE_PRIVATE);
        // These five values are what the activity copies into its text views when it is created.
        preferences.edit().putString("location_dis", "France").putString("upload_dis", "1.5 MB")
                .putString("download_dis", "7.2 MB").putString("duration_dis", "00:12:03")
                .putString("ip_add_dis", "10.8.0.2").commit();
    }

    private static String text(V_Disconnect_Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Button actions run only after their bounce delay, which AnimationsTest shows is at least 100
     * ms, so 500 ms of idling is enough for them to finish.
     */
    private static void click(V_Disconnect_Activity activity, int id) {
        activity.dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Sets the stars on the dialog's own rating bar before pressing rate, since the rate button
     * reads the chosen rating from it.
     */
    private V_Disconnect_Activity rate(int stars) {
        V_Disconnect_Activity activity = Robolectric.setupActivity(V_Disconnect_Activity.class);
        ((RatingBar) activity.dialog.findViewById(R.id.rating_bar)).setRating(stars);
        click(activity, R.id.btn_rate);
        return activity;
    }

    @Test
    public void showsStoredSessionAndRatingDialog() {
        V_Disconnect_Activity activity = Robolectric.setupActivity(V_Disconnect_Activity.class);
        assertEquals("France", text(activity, R.id.txt_location_dis));
        assertEquals("1.5 MB", text(activity, R.id.txt_upload_dis));
        assertEquals("7.2 MB", text(activity, R.id.txt_download_dis));
        assertEquals("00:12:03", text(activity, R.id.txt_duration_dis));
        assertEquals("10.8.0.2", text(activity, R.id.txt_ip_add_dis));
        assertTrue(activity.dialog.isShowing());
    }

    @Test
    public void fourStarsRateStoresFlagOpensStoreAndDialogStaysClosedAfter() {
        // Four stars get the "good" thanks, store rate=true and open the store page by its market:
        // link.
        V_Disconnect_Activity activity = rate(4);
        assertEquals("Thanks For Good Rating", ShadowToast.getTextOfLatestToast());
        assertTrue(preferences.getBoolean("rate", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(activity.dialog.isShowing());

        // A new instance reads the stored rate flag and no longer shows the dialog.
        assertFalse(Robolectric.setupActivity(V_Disconnect_Activity.class).dialog.isShowing());
    }

    @Test
    public void threeStarsGetThePlainThanks() {
        // Three stars fall below the good-rating threshold that four stars reach.
        rate(3);
        assertEquals("Thanks For Rating", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensChooserWithMessageAndStoreLink() {
        V_Disconnect_Activity activity = Robolectric.setupActivity(V_Disconnect_Activity.class);
        click(activity, R.id.btn_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, which carries the share text followed by the
        // store page link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_msg) + "\n\nhttps://play.google.com/store/apps/details?id="
                + activity.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void cancelEnablesAdsAndClosesDialog() {
        V_Disconnect_Activity activity = Robolectric.setupActivity(V_Disconnect_Activity.class);
        click(activity, R.id.btn_cancel);
        assertTrue(AdManager.adsEnabled);
        assertFalse(activity.dialog.isShowing());
        // Cancel stores nothing that stops the dialog, so the next instance shows it again.
        assertTrue(Robolectric.setupActivity(V_Disconnect_Activity.class).dialog.isShowing());
    }
}
