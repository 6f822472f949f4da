/*
 * Loads the app's ad settings and server list from a JSON document. LoadAdsData reads the
 * ads_data_url resource, fetches and parses the document on a new thread, and builds ServerModels
 * from its "servers" array. Only when the whole parse succeeds does it post store() to the UI
 * thread. store() writes the listed keys to preferences through AdManager.sharedManager, copies
 * the values into the A_* statics, replaces AdManager.serverList, and finally sets isloaded_adsid.
 */
package com.norvitix.vpnproxy.turbovpn.ads.Onliegetdata;

import android.app.Activity;

import com.norvitix.vpnproxy.turbovpn.R;
import com.norvitix.vpnproxy.turbovpn.model.ServerModel;

import ads.AdManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * The app's ad data: unit ids, interstitial limits and flags, and the VPN servers. LoadAdsData
 * fetches them online and saves them under the preference names the splash restores them from.
 */
public class Vpn_GetadsKey {
    public static String A_google_appopen;
    public static String A_google_appopensplash;
    public static String A_google_appopensplash_extra;
    public static String A_google_interstitial;
    public static String A_GOOGLE_INSTER_exit;
    public static String A_google_interstitial_extra;
    public static String A_google_banner;
    public static String A_google_banner_extra;
    public static String A_google_banner_main;
    public static String A_google_banner_inline;
    public static String A_google_banner_exite;
    /**
     * These three limits default to 0 when the key is absent, because they are read with optInt.
     */
    public static int A_ginter_max_inter_ads_show;
    public static int A_ginter_gapbetweentwointer;
    public static int A_ginter_CountDownTimer;
    public static boolean A_firsttime;
    public static boolean A_Override_id;
    public static boolean A_interadseexit;
    public static boolean A_interbackpressads;
    /**
     * Becomes true only at the end of store(), after the preferences, statics and server list are
     * all in place.
     */
    public static boolean isloaded_adsid;

    /**
     * These key lists decide what goes to preferences. The google_native keys are saved but have
     * no static here, while google_banner_extra, interadseexit and interbackpressads are set as
     * statics but never saved.
     */
    private static final String[] STRING_PREFS = {"google_appopen", "google_appopensplash",
            "google_splashappopenads_second", "google_interstitial", "google_interstitial_exit",
            "google_interstitial_extra", "google_banner", "google_banner_main", "google_banner_inline",
            "google_banner_exite", "google_native", "google_native_extra", "google_native_banner",
            "google_native_banner_extra"};
    private static final String[] INT_PREFS = {"ginter_max_inter_ads_show", "ginter_gapbetweentwointer",
            "ginter_CountDownTimer"};
    private static final String[] BOOLEAN_PREFS = {"firsttime", "Override_id"};

    /**
     * Fetches the ad data from the ads_data_url setting on a background thread, then stores it on
     * the main thread. A failed fetch changes nothing.
     */
    public static void LoadAdsData(final Activity activity) {
        // The resource is read on the calling thread before the background thread starts.
        final String url = activity.getString(R.string.ads_data_url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject data;
                final ArrayList<ServerModel> servers = new ArrayList<>();
                try {
                    // An HTTP error status makes getInputStream throw an IOException, which ends
                    // the fetch like any other failure.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    StringBuilder text = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            text.append(line).append('\n');
                        }
                    } finally {
                        // Runs whether reading succeeds or throws, so the connection is always
                        // released.
                        connection.disconnect();
                    }
                    data = new JSONObject(text.toString());
                    // getJSONArray throws if "servers" is missing or is not an array. getString
                    // throws if any of a server's five keys is missing. Either way the whole fetch
                    // is discarded, not just that entry.
                    JSONArray list = data.getJSONArray("servers");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject server = list.getJSONObject(i);
                        servers.add(new ServerModel(server.getString("country"), server.getString("flag"),
                                server.getString("ovpn"), server.getString("ovpn_user"),
                                server.getString("ovpn_password")));
                    }
                } catch (IOException | JSONException e) {
                    // Returning before runOnUiThread leaves the preferences, statics, server list
                    // and isloaded_adsid exactly as they were.
                    return;
                }
                // store() is posted to the UI thread, so AdManager's state is changed only on the
                // main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        store(activity, data, servers);
                    }
                });
            }
        }).start();
    }

    /**
     * The opt* reads fall back to "", 0 or false. A key missing from the document therefore
     * overwrites any earlier stored value with that default.
     */
    private static void store(Activity activity, JSONObject data, ArrayList<ServerModel> servers) {
        AdManager manager = AdManager.sharedManager;
        for (String name : STRING_PREFS) {
            manager.putStringPref(activity, name, data.optString(name));
        }
        for (String name : INT_PREFS) {
            manager.putIntPref(activity, name, data.optInt(name));
        }
        for (String name : BOOLEAN_PREFS) {
            manager.putBooleanPref(activity, name, data.optBoolean(name));
        }
        // Written on every successful store, whatever the document contains.
        manager.putBooleanPref(activity, "firsttime_load", true);

        A_google_appopen = data.optString("google_appopen");
        A_google_appopensplash = data.optString("google_appopensplash");
        // This static is filled from the key google_splashappopenads_second, not from a key named
        // after the field.
        A_google_appopensplash_extra = data.optString("google_splashappopenads_second");
        A_google_interstitial = data.optString("google_interstitial");
        A_GOOGLE_INSTER_exit = data.optString("google_interstitial_exit");
        A_google_interstitial_extra = data.optString("google_interstitial_extra");
        A_google_banner = data.optString("google_banner");
        A_google_banner_extra = data.optString("google_banner_extra");
        A_google_banner_main = data.optString("google_banner_main");
        A_google_banner_inline = data.optString("google_banner_inline");
        A_google_banner_exite = data.optString("google_banner_exite");
        A_ginter_max_inter_ads_show = data.optInt("ginter_max_inter_ads_show");
        A_ginter_gapbetweentwointer = data.optInt("ginter_gapbetweentwointer");
        A_ginter_CountDownTimer = data.optInt("ginter_CountDownTimer");
        A_firsttime = data.optBoolean("firsttime");
        A_Override_id = data.optBoolean("Override_id");
        A_interadseexit = data.optBoolean("interadseexit");
        A_interbackpressads = data.optBoolean("interbackpressads");

        // clear() before addAll replaces the list rather than adding to it, and it keeps the same
        // list object that others hold.
        AdManager.serverList.clear();
        AdManager.serverList.addAll(servers);
        isloaded_adsid = true;
    }
}
