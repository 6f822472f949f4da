/*
 * Plays a 100 ms BounceIn animation on the clicked view. In the callback attached through
 * AnimatorCallbackListener, it turns AdManager.adsEnabled on and cancels the V_Disconnect_Activity
 * dialog.
 */
package app.ui.handlers;

import android.animation.Animator;
import android.view.View;

import animation.AnimatorCallbackListener;
import animation.Animations;
import animation.Technique;
import ads.AdManager;

import com.norvitix.vpnproxy.turbovpn.activity.V_Disconnect_Activity;

// Sets the ads flag and cancels the activity's dialog
public class CancelClickListener implements android.view.View.OnClickListener {
    public final V_Disconnect_Activity activity;
    public CancelClickListener(V_Disconnect_Activity activity)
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
                // Both steps run from the animation callback rather than in onClick, so they wait
                // until the animation library invokes it.
                AdManager.adsEnabled = true;
                activity.dialog.cancel();

            }
        };

        animationBuilder.listeners.add(new AnimatorCallbackListener(animationBuilder, animationCallback));
        animationBuilder.playOn(view);

    }
}
