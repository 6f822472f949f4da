/*
 * Plays a 100 ms BounceIn animation on the clicked view. Its callback clears
 * V_MainActivity.adShowing, dismisses the activity's disconnectDialog and opens the app's https
 * store page, built from its package name.
 */
package app.ui.handlers;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import animation.AnimatorCallbackListener;
import animation.Animations;
import animation.Technique;

import com.norvitix.vpnproxy.turbovpn.activity.V_MainActivity;

// Handles "Rate Us" button click
public class RateUsClickListener implements android.view.View.OnClickListener {
    public final V_MainActivity activity;
    public RateUsClickListener(V_MainActivity activity)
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
                activity.disconnectDialog.dismiss();
                // Unlike RateClickListener, only the https page is tried: there is no market URI,
                // no fallback and no try around the dismiss or the start.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString())));
            }
        };

        animationBuilder.listeners.add(new AnimatorCallbackListener(animationBuilder, animationCallback));
        animationBuilder.playOn(view);

    }
}
