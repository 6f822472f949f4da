/*
 * Runs a full-screen ad during the splash screen and then moves the user on to Start_Activity. The
 * constructor registers the instance for activity callbacks and for process foreground events, and
 * onMoveToForeground calls showAdIfAvailable2, which shows a fresh cached ad or else starts
 * loadAd. All state is in static fields shared by the callbacks. currentActivity follows the
 * lifecycle, ispaued stops navigation while paused, and V_Splash_Activity.mainActivityStarted and
 * intentdone are checked before Start_Activity is launched from the load, failure and dismiss
 * paths. A load failure schedules that launch 3.5 seconds later, and pausing cancels the pending
 * runnable.
 */
package com.norvitix.vpnproxy.turbovpn.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.common.internal.Preconditions;
import com.norvitix.vpnproxy.turbovpn.App;
import com.norvitix.vpnproxy.turbovpn.activity.Start_Activity;
import com.norvitix.vpnproxy.turbovpn.activity.V_Splash_Activity;
import com.yandex.metrica.YandexMetrica;

import ads.AdManager;

import g4.j_2;
import g4.k_2;

import i4.a_2;

import j5.al;
import j5.em;
import j5.fl;
import j5.il;
import j5.kl;
import j5.qn;
import j5.rn;
import j5.rw;
import j5.uk;
import j5.vk;
import j5.zf;

import java.util.Date;
import java.util.Objects;

public class SplOpenAds implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static String LOG_TAG = "SplashAppOpenAdManager---";
    /**
     * Set to the activity in each started, resumed or paused callback and set to null on any
     * destroy, so code that reads it here first checks it for null.
     */
    public static Activity currentActivity;
    public static SplOpenAds splashOpenAds;
    /**
     * Only the constructor sets this, so unlike currentActivity it still holds the splash activity
     * after other activities start; the second-load branch in onAdLoaded launches from it and
     * finishes it.
     */
    private static Activity splashActivity;
    /**
     * Epoch milliseconds of the last successful load; isAdAvailable rejects an ad held for 4 hours
     * or more.
     */
    public static long loadTime;
    /**
     * Toggles on each loaded ad that onAdLoaded shows: 0 means the next one triggers a load with
     * the alternate unit id, 1 means the next one launches Start_Activity and resets it to 0.
     */
    public static int splash_open_fail;
    public static boolean isShowingAd;
    public static boolean isLoadingAd;
    public static boolean isFailedtoLoad;
    public static boolean ispaued;
    /**
     * Cleared when the ad is dismissed or fails to show, which makes isAdAvailable false again.
     */
    public static a_2 appOpenAd;
    public static  App myApplication;
    public static  boolean intentdone;

    /**
     * Holds the delayed failure hand-off so that onActivityPaused can remove it before it runs.
     */
    public Handler mHandler = null;
    public Runnable runnable;

    /**
     * Constructor.
     */
    public SplOpenAds(App myApplication, Activity currentActivity) {
        // These static fields are written through this, so the most recently constructed instance
        // is the one whose handler the failure callback uses.
        this.splashOpenAds = this ;
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.currentActivity = currentActivity;
        splashActivity = currentActivity;
        YandexMetrica.reportEvent("spleshopen_ads_call");
    }

    /**
     * Request an ad.
     */
    private static void loadAd(final Context context, String adunitId) {
        // Stops a second request while one is in flight or a fresh ad is already held; the flag
        // set below is cleared only by the callbacks or by the RemoteException handler.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }

        isLoadingAd = true;

        qn builder = new qn();
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        rn request = new rn(builder);
        YandexMetrica.reportEvent("splashopen_ads_load");

        a_2.a_3 loadCallback = new a_2.a_3() {
            @Override
            public void onAdLoaded(@NonNull a_2 ad) {
                // Called when an app open ad has loaded.

                appOpenAd = ad;
                isLoadingAd = false;

                isFailedtoLoad = false;
                loadTime = (new Date()).getTime();
                YandexMetrica.reportEvent("splashopen_ads_load");

                // String.matches treats "yes" as a whole-string regex, so only the exact value
                // "yes" in either status stops the automatic show here.
                if (!AdManager.privacyStatus.matches("yes") && !V_Splash_Activity.mainActivityStarted &&

                        !AdManager.consentStatus.matches("yes") && currentActivity != null &&
                        isAdAvailable() && !ispaued) {

                    YandexMetrica.reportEvent("Splashopen_load");

                    SplOpenAds.showAdIfAvailable1(currentActivity, new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {

                            V_Splash_Activity.mainActivityStarted = true;
                        }
                    });
                    // On the first pass the counter goes from 0 to 1 and loadAd is called with the
                    // alternate unit id, still subject to loadAd's own guard. On the next pass it
                    // goes back to 0 and the launch below happens.
                    if (splash_open_fail == 0) {
                        splash_open_fail = 1;
                        loadAd(context, AdManager.splashOpenAdUnitIdAlt);
                    } else if (splash_open_fail == 1) {
                            splash_open_fail = 0;
                            // intentdone is static and nothing here resets it, so this branch
                            // launches Start_Activity at most once per process; setting
                            // isShowingAd makes later showAdIfAvailable2 calls return early.
                            if (!intentdone) {
                                intentdone = true;
                                isShowingAd = true;

                                splashActivity.startActivity(new Intent(splashActivity, Start_Activity.class));
                                splashActivity.finish();
                            }
                    }
                }
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            @Override
            public void onAdFailedToLoad(@NonNull k_2 loadAdError) {
                // Handle the error.
                isFailedtoLoad = true;

                isLoadingAd = false;
                // The value of loadAdError.a is appended to the event name, so each distinct value
                // is reported as a separate event.
                YandexMetrica.reportEvent("splashopen_ads_loadtofail"+loadAdError.a);

                // new Handler() binds to the calling thread's Looper, and it is stored on the
                // shared instance so onActivityPaused can cancel the runnable.
                splashOpenAds.mHandler = new Handler();
                splashOpenAds.runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The conditions are checked again when the runnable runs, because state
                        // may change during the 3.5 second wait. Setting mainActivityStarted first
                        // makes the other paths skip their own launch.
                        if (!AdManager.privacyStatus.matches("yes") && !V_Splash_Activity.mainActivityStarted && !ispaued &&

                                !AdManager.consentStatus.matches("yes") && currentActivity != null) {
                            V_Splash_Activity.mainActivityStarted = true;
                            YandexMetrica.reportEvent("splashopen_ads_loadtofail");
                            currentActivity.startActivity(new Intent(currentActivity, Start_Activity.class));
                            currentActivity.finish();
                        }


                    }
                };
                splashOpenAds.mHandler.postDelayed(splashOpenAds.runnable, 3500);

            }
        };
        // These check myApplication, not the context parameter; a null value throws
        // NullPointerException with the given message.
        Preconditions.checkNotNull(myApplication, "Context cannot be null.");
        Preconditions.checkNotNull(adunitId, "adUnitId cannot be null.");
        rw adapter = new rw();
        uk requestConverter = uk.a;
        try {
            vk loadConfig = vk.g();
            il clientSource = kl.f.b;
            Objects.requireNonNull(clientSource);
            em adLoader = (em) new fl(clientSource, myApplication, loadConfig, adunitId, adapter, 1)
                    .d(myApplication, false);
            al loadOptions = new al(1);
            // If adLoader is null, no callback ever arrives, so isLoadingAd stays true and later
            // loadAd calls return at the guard.
            if (adLoader != null) {
                adLoader.m0(loadOptions);
                adLoader.J1(new zf(loadCallback, adunitId));
                adLoader.V(requestConverter.a(myApplication, request));
            }
        } catch (RemoteException e) {
            // Resetting the flag lets a later call try again, because no load callback will fire
            // after this exception.
            isLoadingAd = false;
            c0.g_2.t("#007 Could not call remote method.", e);
        }
    }

    /**
     * Check if ad exists and can be shown.
     */
    public static boolean isAdAvailable() {
        // Both the reference and its age count: an ad loaded 3 hours 59 minutes ago passes, and
        // one loaded exactly 4 hours ago fails.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Show the ad if one isn't already showing.
     */

    public static void showAdIfAvailable1(
            @NonNull final Activity activity,
            @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
        // Public entry point that forwards to the static implementation with the caller's activity
        // and listener.
        showAdIfAvailable2(activity, onShowAdCompleteListener);
    }

    /**
     * Used on foreground: shows in currentActivity with a listener that does nothing.
     */
    private void showAdIfAvailable2() {

        YandexMetrica.reportEvent("Splashopen_showif_moveto");

        showAdIfAvailable2(currentActivity, new OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {


            }
        });
    }

    /**
     * The checks run in order: network, then an ad already showing, then freshness. With no fresh
     * ad it starts a load with the primary unit id and returns, and the ad is shown later from
     * onAdLoaded.
     */
    private static void showAdIfAvailable2(
            @NonNull final Activity activity,
            @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {

        if (!AdManager.isNetworkAvailable(activity)) {
            return;
        }
        if (isShowingAd) {
            return;
        }
        if (!isAdAvailable()) {
            loadAd(activity, AdManager.splashOpenAdUnitId);
            return;
        }

        YandexMetrica.reportEvent("Will show ad");


        appOpenAd.a(new j_2() {
            @Override
            public void onAdDismissedFullScreenContent() {

                // isShowingAd stays true after dismissal, so no further show is attempted.
                // isLoadingAd is also set to true, which blocks further loads before
                // Start_Activity is launched 50 ms later.
                appOpenAd = null;
                AdManager.splashAdShown = true;

                isShowingAd = true;

                YandexMetrica.reportEvent("Splashopen_dismiss");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        isLoadingAd = true;
                        activity.startActivity(new Intent(activity, Start_Activity.class));
                        activity.finish();
                    }
                }, 50);

            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull g4.a_2 adError) {
                // Launches Start_Activity only if the app is in the foreground and no other path
                // has launched it, then sets the flags that block further loads and shows.
                appOpenAd = null;
                isShowingAd = false;

                YandexMetrica.reportEvent("Splashopen_failtoshow");
                if (!ispaued && !V_Splash_Activity.mainActivityStarted) {
                    V_Splash_Activity.mainActivityStarted=true;
                    isLoadingAd = true;
                    activity.startActivity(new Intent(activity, Start_Activity.class));
                    isShowingAd = true;
                    activity.finish();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {

                // Called when fullscreen content is shown.
                isShowingAd = true;

                AdManager.splashAdShown = true;
                YandexMetrica.reportEvent("Splashopen_Showed_full");
            }
        });
        appOpenAd.b(activity);
    }

    /**
     * @param numHours numhours
     * @return true if the diff is < than n hours
     */
    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // If no ad has loaded, loadTime is 0, so the difference is huge and the check fails. 4
        // hours works out to 14,400,000 ms.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

        // Re-points the shared instance at this object whenever any activity is created.
        splashOpenAds = SplOpenAds.this;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Shows in the foreground and load callbacks go to whichever activity started or resumed
        // most recently.
        currentActivity = activity;
        if(activity!= null) {
            YandexMetrica.reportEvent("Splashopen_act_start");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

        ispaued = false;
           YandexMetrica.reportEvent("Splashopen_onActivityResumed");

    }

    @Override
    public void onActivityPaused(Activity activity) {

        // While ispaued is true, the load, failure and show-failure paths skip navigation, and the
        // pending failure runnable is removed.
        ispaued = true;

        currentActivity = activity;
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
        YandexMetrica.reportEvent("spleshopenasd_pause");

    }

    @Override
    public void onActivityStopped(Activity activity) {

        YandexMetrica.reportEvent("spleshopenasd_stope");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference whenever any activity is destroyed, even one that is not the
        // current one, until another activity starts.
        currentActivity = null;
       YandexMetrica.reportEvent("spleshopenasd_destory");
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {

        splashOpenAds = this ;
        // Once the main screen has started, coming back to the foreground shows no splash ad.
        if(!V_Splash_Activity.mainActivityStarted){
            showAdIfAvailable2();
        }
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    public interface OnShowAdCompleteListener {
        /**
         * Passed to the show methods and called from the loaded-ad path's listener to mark the
         * main screen as started.
         */
        void onShowAdComplete();
    }
}
