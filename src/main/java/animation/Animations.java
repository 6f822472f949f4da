/*
 * Builds one view animation with a fluent Builder: animate() makes the builder, the caller sets
 * delay, duration and listeners on it, and playOn passes them all to YoYo for one view. The fields
 * are read only when playOn runs, so they must be set before it is called.
 */
package animation;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one animation of a view; the animating is handed on to YoYo.
 */
public class Animations {

    public static Builder animate(Technique technique) {
        return new Builder(technique);
    }

    public interface Callback {
        void call(Animator animator);
    }

    public static class Builder {
        public final Technique technique;
        public long delay;
        public long duration;
        public List<Animator.AnimatorListener> listeners = new ArrayList<>();

        public Builder(Technique technique) {
            this.technique = technique;
        }

        /**
         * Each listener in the list is attached in order. A delay or duration left unset goes to
         * YoYo as 0.
         */
        public void playOn(View view) {
            YoYo.AnimationComposer composer = YoYo.with(technique.techniques).delay(delay).duration(duration);
            for (Animator.AnimatorListener listener : listeners) {
                composer.withListener(listener);
            }
            composer.playOn(view);
        }
    }
}
