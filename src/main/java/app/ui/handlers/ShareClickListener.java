/*
 * Plays a 100 ms BounceIn animation on the clicked view. Its callback cancels the disconnect
 * screen's dialog and then offers a plain-text share through the system chooser. The text is the
 * share_msg string, a blank line and the app's store link built from its package name, with the
 * app name as subject.
 */
package app.ui.handlers;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;

import animation.AnimatorCallbackListener;
import animation.Animations;
import animation.Technique;

import com.norvitix.vpnproxy.turbovpn.R;
import com.norvitix.vpnproxy.turbovpn.activity.V_Disconnect_Activity;

// Handles "share" button click
public class ShareClickListener implements android.view.View.OnClickListener {
    public final V_Disconnect_Activity activity;
    public ShareClickListener(V_Disconnect_Activity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view)
    {
        final Animations.Builder animationBuilder = Animations.animate(Technique.BounceIn);
        animationBuilder.delay = 0L;
        animationBuilder.duration = 100L;

        final Animations.Callback animationCallback = new Animations.Callback() {
            @Override
            public void call(Animator animator)
            {
                // The dialog is cancelled before the share is tried, so it closes even if building
                // or launching the intent fails.
                activity.dialog.cancel();
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String subject = activity.getString(R.string.app_name);
                    String sAux = activity.getString(R.string.share_msg) + "\n\n";
                    // The link carries this app's own package name, so the shared page is its
                    // store listing.
                    sAux += "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    sendIntent.putExtra(Intent.EXTRA_TEXT,sAux);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    activity.startActivity(Intent.createChooser(sendIntent, "choose one"));
                }
                catch(Exception ignored){
                }
            }
        };

        animationBuilder.listeners.add(new AnimatorCallbackListener(animationBuilder, animationCallback));
        animationBuilder.playOn(view);

    }
}
