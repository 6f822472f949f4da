/*
 * Keeps ad state in static fields shared by every caller and by InterstitialCallback.
 * showInterstitial gates a request on a show cap and a gap counter kept with VPN_Google_inter_ads,
 * and shows a progress dialog. On a load failure it retries once with interstitialAdUnitIdFallback
 * before calling Close_IsAds. loadBanner and showBanner keep one banner view and use three flags
 * to stop duplicate requests and to reload after f. Instances also offer preference getters and
 * setters on the default SharedPreferences.
 */
package ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvitix.vpnproxy.turbovpn.App;
import com.norvitix.vpnproxy.turbovpn.ads.VPN_Google_inter_ads;
import com.norvitix.vpnproxy.turbovpn.model.ServerModel;
import com.yandex.metrica.YandexMetrica;

import g4.e_2;
import g4.f_2;
import g4.h_2;
import g4.k_2;

import java.util.ArrayList;

public class AdManager {
    public static ProgressDialog progressDialog;
    public static AdManager sharedManager = null;
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String exitInterstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String bannerAdUnitIdAlt = "YOUR_BANNER_AD_UNIT_ID";
    public static String splashOpenAdUnitId = "YOUR_OPENAPP_AD_UNIT_ID";
    public static String splashOpenAdUnitIdAlt = "YOUR_OPENAPP_AD_UNIT_ID";
    public static String appOpenAdUnitId = "YOUR_OPENAPP_1_AD_UNIT_ID";
    public static String mainBannerAdUnitId = "YOUR_BANNER_1_AD_UNIT_ID";
    public static String exitBannerAdUnitId = "YOUR_BANNER_2_AD_UNIT_ID";
    public static String inlineBannerAdUnitId = "YOUR_BANNER_3_AD_UNIT_ID";
    public static String nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
    public static String nativeBannerAdUnitIdAlt = "YOUR_NATIVE_1_AD_UNIT_ID";
    public static String nativeBannerAdUnitId = "YOUR_NATIVE_1_AD_UNIT_ID";

    public static String interstitialAdUnitIdFallback = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static boolean adsEnabled = false;
    public static boolean interstitialShowing = false;
    public static int updateCount = 0;
    public static int lastRating = 0;
    public static int NATIVE_AD_RETRY_COUNT = 3;
    public static n4.a_2 interstitialAd = null;
    public static boolean splashAdShown = false;
    public static boolean interstitialOnExit = false;
    public static boolean interstitialOnBackPress = false;
    public static boolean splashAdsCreated = false;
    public static String consentStatus = "no";
    public static String consentMessage = "";
    public static boolean vpnConnected = false;
    public static String privacyStatus = "no";
    public static String adPersonalization = "no";
    public static String trackingAllowed = "yes";
    public static boolean bannerLoaded = false;
    public static boolean bannerRequested = false;
    public static boolean bannerReloadPending = false;
    /**
     * Only 0 or 1 in the shown code; 1 means the fallback retry is in flight.
     */
    public static int interstitialFailCount = 0;
    /**
     * Counts showInterstitial calls since the last shown interstitial; InterstitialCallback resets
     * it to 0.
     */
    public static int interstitialGapCounter = 0;
    public static ArrayList<ServerModel> serverList = new ArrayList<ServerModel>();
    public static AdManager sharedInstance;
    /**
     * Overwritten on every showInterstitial call, so all callbacks notify the listener stored
     * last.
     */
    public static CloseCallback closeListener;
    public SharedPreferences preferences;
    public Context appContext = null;

    public h_2 bannerView;

    public static void showInterstitial(final Context context, final String interstitialAdUnitId, final CloseCallback closeListener) {

        AdManager.closeListener = closeListener;

        // When the shown count equals the cap, the listener is called at once and no request is
        // made.
        if (VPN_Google_inter_ads.Origional_ads_show == VPN_Google_inter_ads.ginter_max_inter_ads_show) {
            AdManager.closeListener.Close_IsAds();
            return;
        }

        // Before the first shown interstitial, firsttime is false, so the counter jumps straight
        // to the gap and a request goes out. Example with a gap of 3: after a show the counter is
        // 0. The next two calls make it 1 and 2 and skip; the third makes it 3 and requests.
        if (!VPN_Google_inter_ads.firsttime) {
            interstitialGapCounter = VPN_Google_inter_ads.ginter_gapbetweentwointer;
        } else {
            interstitialGapCounter++;
        }

        if (interstitialGapCounter < VPN_Google_inter_ads.ginter_gapbetweentwointer) {
            AdManager.closeListener.Close_IsAds();
        } else {

            // The fallback retry arrives with interstitialFailCount set to 1, so the dialog from
            // the first attempt stays up and no second dialog is opened.
            if (interstitialFailCount == 0) {
                progressDialog = ProgressDialog.show(context, "Ads is Loading", "Please wait...", true);
            }

            YandexMetrica.reportEvent("ComInter_load_mathod_call");

            e_2.a_2 requestBuilder = new e_2.a_2();
            e_2 adRequest = new e_2(requestBuilder);
            n4.a_2.a(context, interstitialAdUnitId, adRequest,
                    new n4.b_2() {
                        @Override
                        public void onAdLoaded(Object o) {
                            interstitialAd = (n4.a_2) o;
                            interstitialFailCount = 0;
                            YandexMetrica.reportEvent("ComInter_Loaded_success");
                            // When App.holdLoadedInterstitial is true, the loaded ad is kept in
                            // interstitialAd but not shown.
                            if (App.holdLoadedInterstitial) {
                                progressDialog.dismiss();
                            } else {
                                // context is cast to Activity here, so callers must pass an
                                // Activity.
                                interstitialAd.d((Activity) context);
                            }
                            // The InterstitialCallback handed to b ignores its constructor
                            // argument. Its methods dismiss the dialog, adjust the counters and
                            // call Close_IsAds.
                            interstitialAd.b(new InterstitialCallback(this));
                        }

                        @Override
                        public void onAdFailedToLoad(k_2 loadError) {
                            YandexMetrica.reportEvent("ComInter_failed_" + loadError.a);
                            interstitialAd = null;

                            // The first failure retries once with the fallback unit.
                            if (interstitialFailCount == 0) {
                                interstitialFailCount = 1;
                                showInterstitial(context, interstitialAdUnitIdFallback, closeListener);
                            } else if (interstitialFailCount == 1) {
                                // Resetting to 0 before giving up lets the next call start again
                                // with a dialog and the given primary unit.
                                interstitialFailCount = 0;
                                progressDialog.dismiss();
                                AdManager.closeListener.Close_IsAds();
                            }
                        }

                    });
        }
    }

    public void loadBanner(final String adUnitId, final LinearLayout container) {
        // bannerRequested is set before the request, so a second call returns here until c or f
        // clears it.
        if (bannerLoaded || bannerRequested) {
            return;
        }

        bannerRequested = true;
        // bannerReloadPending stays true until e runs, so f only reloads after a banner had
        // loaded.
        bannerReloadPending = true;

        // Create a banner.
        bannerView = new h_2(this.appContext);
        bannerView.setAdUnitId(adUnitId);
        e_2.a_2 requestBuilder = new e_2.a_2();
        e_2 adRequest = new e_2(requestBuilder);
        bannerView.setAdSize(f_2.l);
        bannerView.a(adRequest);
        bannerView.setAdListener(new g4.b_2() {

            @Override
            public void e() {
                bannerLoaded = true;
                bannerReloadPending = false;

                if (container != null) {
                    // With a null container, the loaded banner is kept until showBanner places it.
                    AdManager.this.showBanner(container);
                }

            }

            @Override
            public void c(k_2 error) {
                // c clears both flags without reloading, so the next loadBanner call makes a fresh
                // request.
                bannerLoaded = false;
                bannerRequested = false;

            }

            @Override
            public void f() {
                bannerLoaded = false;
                bannerRequested = false;

                // The reload uses bannerAdUnitId rather than the adUnitId first passed in, and it
                // keeps the same container.
                if (!bannerReloadPending) {
                    AdManager.this.loadBanner(bannerAdUnitId, container);
                }
            }
        });


    }

    public void showBanner(LinearLayout container) {

        if (bannerView != null) {
            // An Android view may have only one parent, so the banner is detached from its
            // previous container before being added.
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            container.removeAllViews();
            container.addView(bannerView);
        } else {
            // With no banner yet, loading goes through sharedInstance, which only the Activity
            // constructor sets. The container is passed on so that e shows the banner once it
            // loads.
            AdManager.sharedInstance.loadBanner(AdManager.bannerAdUnitId, container);
        }
    }

    /**
     * Only this constructor sets appContext, which loadBanner needs to build the banner view.
     */
    public AdManager(Activity activity) {
        sharedInstance = this;
        this.appContext = activity;
    }

    /**
     * Sets only preferences here; appContext stays null and sharedInstance is left unchanged.
     */
    public AdManager(Context context) {
        super();

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns sharedManager, which is separate from sharedInstance and is set by neither
     * constructor.
     */
    public static AdManager getInstance() {
        return AdManager.sharedManager;
    }

    public interface CloseCallback {

        void Close_IsAds();
    }

    public static boolean isNetworkAvailable(Context context) {

        boolean netState = false;
        NetworkInfo info = null;
        // Any exception, such as a null connectivity service, leaves info null and the result
        // false.
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            info = connectivity.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Connecting counts as available, so a network still being set up returns true.
        if (info != null && info.isConnectedOrConnecting()) {
            netState = true;
        }

        return netState;
    }

    //**************** Boolean Preference handling **************//

    /**
     * get preference with default
     */

    public boolean getBooleanPref(Context context, String prefName) {

        // Each getter and setter creates the default preferences on first use, so missing keys
        // read as false, 0 or an empty string.
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences.getBoolean(prefName, false);
    }

    public int getIntPref(Context context, String prefName) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences.getInt(prefName, 0);
    }

    public String getStringPref(Context context, String prefName) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        return preferences.getString(prefName, "");
    }

    public void putBooleanPref(Context context, String prefName, boolean prefValue) {

        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        SharedPreferences.Editor prefsPrivateEditor = preferences.edit();

        prefsPrivateEditor.putBoolean(prefName, prefValue);
        // commit writes synchronously, and all three setters ignore its boolean result.
        prefsPrivateEditor.commit();
    }

    public void putIntPref(Context context, String prefName, int prefValue) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        SharedPreferences.Editor prefsPrivateEditor = preferences.edit();

        prefsPrivateEditor.putInt(prefName, prefValue);
        prefsPrivateEditor.commit();
    }

    public void putStringPref(Context context, String prefName, String prefValue) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        SharedPreferences.Editor prefsPrivateEditor = preferences.edit();

        prefsPrivateEditor.putString(prefName, prefValue);
        prefsPrivateEditor.commit();
    }

}
