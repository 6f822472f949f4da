/*
 * On click, asks AdManager to show an interstitial and waits for its close callback before doing
 * anything visible. Once the ad closes, it plays a 100 ms BounceIn animation on the clicked view.
 * The animation callback then clears V_MainActivity.adShowing and dismisses the activity's
 * disconnectDialog.
 */
package app.ui.handlers;

import android.animation.Animator;
import android.view.View;

import animation.AnimatorCallbackListener;
import animation.Animations;
import animation.Technique;
import ads.AdManager;

import com.norvitix.vpnproxy.turbovpn.activity.V_MainActivity;

// Handles "Close" button click
public class AdCloseClickListener implements android.view.View.OnClickListener {
    public final V_MainActivity activity;
    public AdCloseClickListener(V_MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view)
    {

        // The clicked view is captured here and animated only after AdManager calls Close_IsAds,
        // so the dismissal depends on that callback arriving.
        AdManager.showInterstitial(activity, AdManager.interstitialAdUnitId, new AdManager.CloseCallback() {
            @Override
            public void Close_IsAds() {
                final Animations.Builder animationBuilder = Animations.animate(Technique.BounceIn);
                animationBuilder.delay = 0L;
                animationBuilder.duration = 100L;

                final Animations.Callback animationCallback = new Animations.Callback() {
                    @Override
                    public void call(Animator animator) {
                        V_MainActivity.adShowing = false;
                        try {
                            activity.disconnectDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                };

                animationBuilder.listeners.add(new AnimatorCallbackListener(animationBuilder, animationCallback));
                animationBuilder.playOn(view);
            }
        });

    }
}
