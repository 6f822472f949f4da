/*
 * Holds static counters and limits for interstitial ads, with a callback interface for when an ad
 * closes; this class contains no logic.
 */
package com.norvitix.vpnproxy.turbovpn.ads;

public class VPN_Google_inter_ads  {
    public static boolean firsttime;
    public static boolean isTimer_Completed = true;
    public static int adsclick = 0;

    public static int ginter_CountDownTimer = 100;
    public static int ginter_max_inter_ads_show = 5;
    public static int Origional_ads_show = 0;
    public static int ginter_gapbetweentwointer = 1;
    public static int ComInter_show_Incount_everyOne = 0;

    /**
     * Callers implement Close_IsAds to continue once an interstitial has closed.
     */
    public interface onAdsClose{
        public void Close_IsAds();
    }
}
