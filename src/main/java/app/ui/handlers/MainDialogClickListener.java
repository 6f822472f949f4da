/*
 * Dismisses the activity's exitDialog and then resets its UI, the same steps as
 * DialogClickListener in activity mode.
 */
package app.ui.handlers;

import android.view.View;

import com.norvitix.vpnproxy.turbovpn.activity.V_MainActivity;

public final class MainDialogClickListener implements View.OnClickListener {

  public final V_MainActivity activity;

  public MainDialogClickListener(V_MainActivity activity) {
     this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.exitDialog.dismiss();
    activity.resetUi();
  }
}
