/*
 * Ad-close callback that starts V_Disconnect_Activity from the stored V_MainActivity when
 * AdManager calls Close_IsAds; DisconnectConfirmListener hands it to showInterstitial.
 */
package app.ui.handlers;

import android.content.Intent;

import ads.AdManager;

import com.norvitix.vpnproxy.turbovpn.activity.V_Disconnect_Activity;
import com.norvitix.vpnproxy.turbovpn.activity.V_MainActivity;

public class DisconnectStartCallback implements AdManager.CloseCallback {
   public final V_MainActivity activity;

   public DisconnectStartCallback(V_MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void Close_IsAds() {
      Intent intent = new Intent(this.activity, V_Disconnect_Activity.class);
      this.activity.startActivity(intent);
   }
}
