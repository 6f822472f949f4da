/*
 * Shows a cached full-screen ad each time the app process comes to the foreground and fetches a
 * new one after dismissal. ON_START reaches onStart, which calls showAdIfAvailable. That method
 * shows the ad when it is fresh and none is showing, and otherwise calls fetchAd, which loads with
 * AdManager.appOpenAdUnitId. The activity callbacks keep currentActivity pointing at the latest
 * started or resumed activity, where the ad is shown, and copy the pause state into
 * App.activityPaused. appOpenAd and isShowingAd are static and shared, while loadTime belongs to
 * each instance.
 */
package com.norvitix.vpnproxy.turbovpn.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.common.internal.Preconditions;
import com.norvitix.vpnproxy.turbovpn.App;

import ads.AdManager;

import g4.e_2;
import g4.j_2;
import g4.k_2;

import i4.a_2;

import j5.al;
import j5.em;
import j5.fl;
import j5.il;
import j5.kl;
import j5.rn;
import j5.rw;
import j5.uk;
import j5.vk;
import j5.zf;

import java.util.Date;
import java.util.Objects;

public class Vpn_AppOpenManagerNew implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "appopen----";
    private App myApplication;
    /**
     * Replaced on every fetchAd call; only onAdLoaded changes any state.
     */
    private a_2.a_3 loadCallback;

    private Activity currentActivity;
    public static a_2 appOpenAd;
    public static boolean isShowingAd;

    /**
     * Stays 0 until the first load, so isAdAvailable is false before then.
     */
    private long loadTime = 0;



    /**
     * Constructor
     */
    public Vpn_AppOpenManagerNew(App myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * AdRequest.Builder.
     */
    private e_2 getAdRequest() {
        e_2.a_2 builder = new e_2.a_2();
        return new e_2(builder);
    }
    /**
     * There is no in-flight flag, so each call made while no fresh ad is held starts a new
     * request.
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new a_2.a_3() {
            @Override
            public void onAdLoaded(a_2 ad) {

                appOpenAd = ad;
                // A load failure changes nothing; the next foreground event calls fetchAd again.
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(k_2 loadAdError) {
            }
        };
        e_2 request = getAdRequest();
        // Uses appOpenAdUnitId, a different unit id from the one the splash controller reads.
        String adUnitId = AdManager.appOpenAdUnitId;
        Preconditions.checkNotNull(myApplication, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkNotNull(request, "AdRequest cannot be null.");
        rn requestData = request.a();
        rw adapter = new rw();
        uk requestConverter = uk.a;
        try {
            vk loadConfig = vk.g();
            il clientSource = kl.f.b;
            Objects.requireNonNull(clientSource);
            em adLoader = (em) new fl(clientSource, myApplication, loadConfig, adUnitId, adapter, 1)
                    .d(myApplication, false);
            al loadOptions = new al(1);
            if (adLoader != null) {
                adLoader.m0(loadOptions);
                adLoader.J1(new zf(loadCallback, adUnitId));
                adLoader.V(requestConverter.a(myApplication, requestData));
            }
        } catch (RemoteException e) {
            // Only logs the error; a later fetchAd call retries.
            c0.g_2.t("#007 Could not call remote method.", e);
        }
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // Uses a strict comparison: with numHours 4, an ad exactly 14,400,000 ms old counts as
        // expired.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and was loaded less than four hours ago.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Called once per process ON_START, so every return to the foreground either shows an ad
        // or starts a fetch.
        showAdIfAvailable();
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.

        if (!isShowingAd && isAdAvailable()) {
            j_2 fullScreenContentCallback = new j_2() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null;
                    // Clearing the ad and fetching again keeps one ready for the next foreground
                    // event.
                    isShowingAd = false;

                    fetchAd();
                }

                // The ad reference is kept on failure, so the next ON_START tries it again while
                // it is still within 4 hours.
                @Override
                public void onAdFailedToShowFullScreenContent(g4.a_2 adError) {

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }
            };
            // currentActivity is null if the last activity was destroyed and no other has started
            // yet.
            appOpenAd.b(currentActivity);
            appOpenAd.a(fullScreenContentCallback);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Copies the foreground state into the app-wide App.activityPaused flag, which is cleared
        // here and set again in onActivityPaused.
        App.activityPaused = false;
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

        App.activityPaused = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destroy so no stale activity is kept; it is set again when the next
        // activity starts.
        currentActivity = null;
    }
}
