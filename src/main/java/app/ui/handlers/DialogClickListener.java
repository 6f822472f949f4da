/*
 * Click listener with two modes picked by the constructor. Given a Dialog, it dismisses that
 * dialog; given a V_MainActivity, it dismisses the activity's exitDialog and then resets its UI.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.norvitix.vpnproxy.turbovpn.activity.V_MainActivity;

public final class DialogClickListener implements View.OnClickListener {

   public final Object target;
   public final int type;

   public DialogClickListener(V_MainActivity activity) {
      type = 1;
      target = activity;
   }

   public DialogClickListener(Dialog dialog) {
      type = 0;
      target = dialog;
   }

   @Override
   public final void onClick(View view) {
      // Only the Dialog constructor sets type 0, and any other value takes the activity path, so
      // each cast matches the constructor that stored target.
      switch (type) {
         case 0:
            Dialog dialog = (Dialog)target;
            dialog.dismiss();
            break;
         default:
            V_MainActivity activity = (V_MainActivity)target;
            activity.exitDialog.dismiss();
            activity.resetUi();
            break;
      }
   }
}
