/*
 * Runs the launch screen. On create it resets shared ad counters and flags, restores ad unit ids
 * that an earlier launch saved, animates the title and logo, and schedules a delayed task. When
 * that task runs online, it either marks the splash ad as showing and stops, shows the splash
 * app-open ad, or starts Start_Activity through goToMainActivity, which a static flag keeps from
 * starting it twice. Offline, the task reposts itself, and once back online it restarts scheduling
 * so the ad data is requested again. onPause cancels the pending task, and onResume reposts or
 * reschedules it.
 */
package com.norvitix.vpnproxy.turbovpn.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import ads.AdManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.norvitix.vpnproxy.turbovpn.App;
import com.norvitix.vpnproxy.turbovpn.R;
import com.norvitix.vpnproxy.turbovpn.ads.Onliegetdata.Vpn_GetadsKey;
import com.norvitix.vpnproxy.turbovpn.ads.SplOpenAds;
import com.norvitix.vpnproxy.turbovpn.ads.VPN_Google_inter_ads;
import com.norvitix.vpnproxy.turbovpn.ads.Vpn_AppOpenManagerNew;
import com.yandex.metrica.YandexMetrica;

public class V_Splash_Activity extends AppCompatActivity {

    public ImageView titleImage;
    public ImageView logoImage;
    /**
     * The delay is 10 seconds. It applies to the first navigation attempt, to each offline retry
     * and to rescheduling on resume.
     */
    public int splashDelayMillis = 10000;
    public Handler delayHandler;
    public Runnable delayedTask;
    /**
     * This static guard lets goToMainActivity start Start_Activity at most once per onCreate,
     * which resets it to false.
     */
    public static boolean mainActivityStarted = false;
    /**
     * onPause sets this flag and onResume consumes it, so the task is only reposted after a real
     * pause.
     */
    public static boolean resumedFromPause = false;
    /**
     * Set when the task finds no network, so that once online it loads the ad data again.
     */
    private boolean waitedOffline = false;

    /**
     * Sets SplOpenAds.isShowingAd even on repeat calls, which then return early. The first call
     * starts Start_Activity and finishes the splash, so back does not return to it.
     */
    public static void goToMainActivity(V_Splash_Activity activity) {
        SplOpenAds.isShowingAd = true;
        if (mainActivityStarted) {
            return;
        }
        mainActivityStarted = true;
        YandexMetrica.reportEvent("SplashAct_intent_Mainact");
        Intent intent = new Intent(activity, Start_Activity.class);
        activity.startActivity(intent);
        activity.finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SplOpenAds.appOpenAd = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        YandexMetrica.reportEvent("oncreate_splash act", "{\"name\":\"Alice\", \"age\":\"18\"}");

        new AdManager(this);
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        boolean isConnected = false;

        // Only Wi-Fi or mobile networks count as connected here, and other network types report
        // offline. The result only chooses the analytics event.
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                    || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                isConnected = true;
            }
        }

        YandexMetrica.reportEvent(isConnected ? "net_connect_online" : "net_Notconnect_offline");
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        // Resets interstitial pacing on each launch: a gap of 1, a cap of 5, no countdown and the
        // timer marked completed. The saved values below may override these.
        VPN_Google_inter_ads.Origional_ads_show = 0;
        Vpn_AppOpenManagerNew.isShowingAd = true;
        SplOpenAds.isShowingAd = false;
        Vpn_GetadsKey.isloaded_adsid = false;
        VPN_Google_inter_ads.ginter_gapbetweentwointer = 1;
        VPN_Google_inter_ads.ginter_CountDownTimer = 0;
        VPN_Google_inter_ads.ginter_max_inter_ads_show = 5;
        VPN_Google_inter_ads.firsttime = false;
        VPN_Google_inter_ads.isTimer_Completed = true;
        VPN_Google_inter_ads.ComInter_show_Incount_everyOne = 0;
        AdManager.interstitialGapCounter = 0;
        resumedFromPause = false;
        SplOpenAds.appOpenAd = null;
        mainActivityStarted = false;
        // Restore the ad unit ids saved on an earlier launch
        if (AdManager.sharedManager.getBooleanPref(this, "firsttime_load")) {
            Vpn_GetadsKey.A_google_appopen = AdManager.sharedManager.getStringPref(this, "google_appopen");
            Vpn_GetadsKey.A_google_appopensplash = AdManager.sharedManager.getStringPref(this, "google_appopensplash");
            Vpn_GetadsKey.A_google_appopensplash_extra = AdManager.sharedManager.getStringPref(this, "google_splashappopenads_second");
            Vpn_GetadsKey.A_google_interstitial = AdManager.sharedManager.getStringPref(this, "google_interstitial");
            Vpn_GetadsKey.A_GOOGLE_INSTER_exit = AdManager.sharedManager.getStringPref(this, "google_interstitial_exit");
            Vpn_GetadsKey.A_google_interstitial_extra = AdManager.sharedManager.getStringPref(this, "google_interstitial_extra");
            Vpn_GetadsKey.A_google_banner = AdManager.sharedManager.getStringPref(this, "google_banner");
            Vpn_GetadsKey.A_google_banner_main = AdManager.sharedManager.getStringPref(this, "google_banner_main");
            Vpn_GetadsKey.A_google_banner_inline = AdManager.sharedManager.getStringPref(this, "google_banner_inline");
            Vpn_GetadsKey.A_google_banner_exite = AdManager.sharedManager.getStringPref(this, "google_banner_exite");
            AdManager.nativeAdUnitId = AdManager.sharedManager.getStringPref(this, "google_native");
            AdManager.nativeBannerAdUnitId = AdManager.sharedManager.getStringPref(this, "google_native_banner");
            AdManager.nativeBannerAdUnitIdAlt = AdManager.sharedManager.getStringPref(this, "google_native_banner_extra");
            Vpn_GetadsKey.A_ginter_max_inter_ads_show = AdManager.sharedManager.getIntPref(this, "ginter_max_inter_ads_show");
            Vpn_GetadsKey.A_ginter_gapbetweentwointer = AdManager.sharedManager.getIntPref(this, "ginter_gapbetweentwointer");
            Vpn_GetadsKey.A_ginter_CountDownTimer = AdManager.sharedManager.getIntPref(this, "ginter_CountDownTimer");
            Vpn_GetadsKey.A_firsttime = AdManager.sharedManager.getBooleanPref(this, "firsttime");
            Vpn_GetadsKey.A_Override_id = AdManager.sharedManager.getBooleanPref(this, "Override_id");
            // Saved ids and pacing values replace the active AdManager ids only when the saved
            // Override_id flag is true. Otherwise they are held in Vpn_GetadsKey alone.
            if (Vpn_GetadsKey.A_Override_id) {
                AdManager.appOpenAdUnitId = Vpn_GetadsKey.A_google_appopen;
                AdManager.splashOpenAdUnitId = Vpn_GetadsKey.A_google_appopensplash;
                AdManager.splashOpenAdUnitIdAlt = Vpn_GetadsKey.A_google_appopensplash_extra;
                AdManager.interstitialAdUnitId = Vpn_GetadsKey.A_google_interstitial;
                AdManager.exitInterstitialAdUnitId = Vpn_GetadsKey.A_GOOGLE_INSTER_exit;
                AdManager.interstitialAdUnitIdFallback = Vpn_GetadsKey.A_google_interstitial_extra;
                AdManager.bannerAdUnitIdAlt = Vpn_GetadsKey.A_google_banner_extra;
                AdManager.bannerAdUnitId = Vpn_GetadsKey.A_google_banner;
                AdManager.inlineBannerAdUnitId = Vpn_GetadsKey.A_google_banner_inline;
                AdManager.mainBannerAdUnitId = Vpn_GetadsKey.A_google_banner_main;
                AdManager.exitBannerAdUnitId = Vpn_GetadsKey.A_google_banner_exite;
                VPN_Google_inter_ads.ginter_max_inter_ads_show = Vpn_GetadsKey.A_ginter_max_inter_ads_show;
                VPN_Google_inter_ads.ginter_gapbetweentwointer = Vpn_GetadsKey.A_ginter_gapbetweentwointer;
                VPN_Google_inter_ads.ginter_CountDownTimer = Vpn_GetadsKey.A_ginter_CountDownTimer;
                VPN_Google_inter_ads.firsttime = Vpn_GetadsKey.A_firsttime;
                AdManager.interstitialOnExit = Vpn_GetadsKey.A_interadseexit;
                AdManager.interstitialOnBackPress = Vpn_GetadsKey.A_interbackpressads;
            }
        }
        // Navigation is scheduled offline too: its task checks the network when it fires.
        scheduleNavigation(splashDelayMillis);
        titleImage = findViewById(R.id.img_title);
        logoImage = findViewById(R.id.img_logo);
        animationobj();
        YoYo.with(Techniques.Bounce)
                .duration(3000)
                .repeat(0)
                .playOn(logoImage);


    }

    private void animationobj() {
        // The title slides in from 1000 px above and 50 px to the left while fading in over 2
        // seconds. This runs alongside the 3-second logo bounce.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(titleImage, "translationY", -1000, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(titleImage, "alpha", 0, 1);
        ObjectAnimator translateX = ObjectAnimator.ofFloat(titleImage, "translationX", -50, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateY, alpha, translateX);
        animatorSet.setDuration(2000);
        animatorSet.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static splash app-open ad reference when the activity is destroyed.
        SplOpenAds.appOpenAd = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumedFromPause = true;
        // Cancels the pending navigation so it does not fire while the splash is in the
        // background. onResume posts it again.
        if (delayHandler != null && delayedTask != null) {
            delayHandler.removeCallbacks(delayedTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumedFromPause) {
            resumedFromPause = false;

            // Once ad ids have loaded, the screen resumes regardless of connectivity. Before that,
            // while offline, it only posts the pending task again.
            boolean isWaitingForAds = Vpn_GetadsKey.isloaded_adsid;
            if (!isWaitingForAds) {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
                if (!isConnected) {
                    // Offline before the ids load, the existing task is reposted with the full
                    // delay and no new data request. If it fires offline, it sets waitedOffline
                    // and later reschedules.
                    delayHandler.postDelayed(delayedTask, splashDelayMillis);
                    return;
                }
            }
            // With ids loaded and a task present, the task fires after a shorter 3 seconds.
            // Otherwise scheduleNavigation starts over with a new task and a new data request.
            if (delayHandler != null && delayedTask != null && Vpn_GetadsKey.isloaded_adsid) {
                delayHandler.postDelayed(delayedTask, 3000);
            } else {
                scheduleNavigation(splashDelayMillis);
            }
        }
    }

    /**
     * Clears the offline marker, creates the splash ad loader only while
     * AdManager.splashAdsCreated is false, requests ad data and posts a fresh task. Each call
     * replaces the handler and task fields, and onPause can only cancel the task they hold.
     */
    public final void scheduleNavigation(int delayMillis) {
        waitedOffline = false;
        if (!AdManager.splashAdsCreated) {
            AdManager.splashAdsCreated = true;
            new SplOpenAds(App.getInstance(), this);
        }
        Vpn_GetadsKey.LoadAdsData(this);
        delayHandler = new Handler();
        delayedTask = new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked when the task fires, not when it is scheduled.
                if (AdManager.isNetworkAvailable(V_Splash_Activity.this)) {
                    // Back online after an offline spell: the data was requested while offline,
                    // so it is requested again and the full delay starts afresh.
                    if (waitedOffline) {
                        scheduleNavigation(splashDelayMillis);
                        return;
                    }
                    // A consent status of "yes" marks the splash ad as showing and returns without
                    // navigating from here.
                    if (AdManager.consentStatus.equals("yes")) {
                        SplOpenAds.isShowingAd = true;
                        return;
                    } else if (!SplOpenAds.isFailedtoLoad) {
                        String googleAdId = AdManager.adPersonalization;
                        if (SplOpenAds.isAdAvailable() && googleAdId.matches("yes")) {
                            // If the splash ad was already shown, navigation goes ahead instead of
                            // showing the ad again.
                            if (AdManager.splashAdShown) {
                                goToMainActivity(V_Splash_Activity.this);
                                return;
                            }
                                // The completion listener is empty, so this branch does not
                                // navigate by itself.
                                SplOpenAds.showAdIfAvailable1(V_Splash_Activity.this, new SplOpenAds.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete() {
                                    }
                                });

                        } else {
                            goToMainActivity(V_Splash_Activity.this);
                        }

                    } else {
                        // A failed splash ad load skips the ad and navigates at once.
                        goToMainActivity(V_Splash_Activity.this);
                    }
                } else {
                    // Offline when the timer fires: while the splash stays on screen, the task runs
                    // again after the same delay.
                    if (!isFinishing()) {
                        waitedOffline = true;
                        delayHandler.postDelayed(delayedTask, splashDelayMillis);
                    }
                }

            }

        };
        // The first run uses the caller's delay, which every caller here passes as
        // splashDelayMillis.
        delayHandler.postDelayed(delayedTask, delayMillis);
    }

}
