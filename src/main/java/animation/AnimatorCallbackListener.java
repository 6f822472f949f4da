/*
 * Passes the end of an animation on to an Animations.Callback. Only onAnimationEnd is overridden,
 * so start, cancel and repeat events keep the adapter's empty behaviour.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Calls the callback when the builder's animation ends.
 */
public class AnimatorCallbackListener extends AnimatorListenerAdapter {
    public final Animations.Builder builder;
    public final Animations.Callback callback;

    public AnimatorCallbackListener(Animations.Builder builder, Animations.Callback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        callback.call(animator);
    }
}
