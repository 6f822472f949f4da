package com.norvitix.vpnproxy.turbovpn;

import android.app.Application;

import com.norvitix.vpnproxy.turbovpn.ads.Vpn_AppOpenManagerNew;

import ads.AdManager;

/**
 * The application: keeps the instance, sets up the shared preference manager and the app-open ad
 * manager that shows an ad on each foreground.
 */
public class App extends Application {
    private static App instance;
    /**
     * When true, a loaded interstitial is kept but not shown.
     */
    public static boolean holdLoadedInterstitial;
    public static boolean activityPaused;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AdManager.sharedManager = new AdManager(this);
        new Vpn_AppOpenManagerNew(this);
    }
}
