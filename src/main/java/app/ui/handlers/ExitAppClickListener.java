/*
 * Plays a 100 ms BounceIn animation on the clicked view. Its callback clears
 * V_MainActivity.adShowing, dismisses disconnectDialog, raises the app-open manager's isShowingAd
 * flag and then closes every activity in the task with finishAffinity.
 */
package app.ui.handlers;

import android.animation.Animator;
import android.view.View;

import animation.AnimatorCallbackListener;
import animation.Animations;
import animation.Technique;

import com.norvitix.vpnproxy.turbovpn.activity.V_MainActivity;
import com.norvitix.vpnproxy.turbovpn.ads.Vpn_AppOpenManagerNew;

// Handles "Exit App" button click
public class ExitAppClickListener implements android.view.View.OnClickListener {
    public final V_MainActivity activity;
    public ExitAppClickListener(V_MainActivity activity)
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
            public void call(Animator animator) {
                V_MainActivity.adShowing = false;
                // All three steps share one try, so if the dismiss throws, neither the flag is set
                // nor the app finished; only the stack trace is printed.
                try {
                    activity.disconnectDialog.dismiss();
                    // Raised before finishAffinity, so the flag is already set while the
                    // activities close.
                    Vpn_AppOpenManagerNew.isShowingAd = true;
                    activity.finishAffinity();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        };

        animationBuilder.listeners.add(new AnimatorCallbackListener(animationBuilder, animationCallback));
        animationBuilder.playOn(view);

    }
}
