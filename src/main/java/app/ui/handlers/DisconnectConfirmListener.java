/*
 * Confirms a VPN disconnect by dismissing the dialog and telling the activity to disconnect. It
 * then saves the session's server name, traffic, duration and IP to share_pref_connection and
 * clears AdManager.vpnConnected. After reporting the event, it shows an interstitial whose close
 * callback opens the disconnect screen, and it zeroes the on-screen counters.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import ads.AdManager;
import com.norvitix.vpnproxy.turbovpn.activity.V_MainActivity;
import com.yandex.metrica.YandexMetrica;
import connection.ConnectionInfo;

// Handles "Disconnect Vpn" dialog button click
public final class DisconnectConfirmListener implements View.OnClickListener {
   public final Dialog dialog;
   public final V_MainActivity activity;

   public DisconnectConfirmListener(V_MainActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      dialog.dismiss();
      activity.disconnectVpn();

      // A new editor is stored on the activity, replacing any earlier one; apply below writes it
      // in the background.
      activity.connectionEditor = activity.getSharedPreferences("share_pref_connection", Context.MODE_PRIVATE).edit();
      activity.connectionEditor.putString("location_dis", activity.server.name);
      activity.connectionEditor.putString("upload_dis", V_MainActivity.lastUpload);
      activity.connectionEditor.putString("download_dis", V_MainActivity.lastDownload);
      activity.connectionEditor.putString("duration_dis", V_MainActivity.lastDuration);
      activity.connectionEditor.putString("ip_add_dis", ConnectionInfo.ipAddress);
      activity.connectionEditor.apply();
      Toast.makeText(activity, "Vpn_Disconnect", Toast.LENGTH_SHORT).show();
      AdManager.vpnConnected = false;

      YandexMetrica.reportEvent("Vpn_Disconnect");

      // DisconnectStartCallback starts V_Disconnect_Activity only when AdManager invokes its close
      // callback.
      AdManager.showInterstitial(activity, AdManager.interstitialAdUnitId, new DisconnectStartCallback(activity));

      // These resets run right after the ad is requested, not after it closes.
      activity.timerText.setText("00:00:00");
      activity.packetText.setText("Packet Received: ");
      activity.uploadText.setText("00:00 MB/s");
      activity.downloadText.setText("00:00 MB/s");
   }
}
