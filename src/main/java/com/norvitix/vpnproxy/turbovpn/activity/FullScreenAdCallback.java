/*
 * Handles a full-screen ad's lifecycle for a main-screen dialog holder. Every outcome dismisses
 * the holder's dialog. Showing sets the shared Vpn_AppOpenManagerNew.isShowingAd flag, and
 * dismissal clears it.
 */
package com.norvitix.vpnproxy.turbovpn.activity;

import com.norvitix.vpnproxy.turbovpn.ads.Vpn_AppOpenManagerNew;

import g4.a_2;
import g4.j_2;

public class FullScreenAdCallback extends j_2 {
    public final V_MainActivity.DialogHolder host;
    public FullScreenAdCallback(V_MainActivity.DialogHolder host) {
        this.host = host;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        host.dialog.dismiss();
        Vpn_AppOpenManagerNew.isShowingAd = false;
        // Once the ad closes, a pending dialog that is not already visible is shown. A failure to
        // show leaves the pending dialog untouched.
        if (host.mainActivity.pendingDialog != null && !host.mainActivity.pendingDialog.isShowing()) {
            host.mainActivity.pendingDialog.show();
        }

    }

    @Override
    public void onAdFailedToShowFullScreenContent(a_2 adError) {
        host.dialog.dismiss();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        host.dialog.dismiss();
        Vpn_AppOpenManagerNew.isShowingAd = true;
    }
}
