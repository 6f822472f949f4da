package animation;

import com.daimajia.androidanimations.library.Techniques;

/**
 * The animation techniques the click handlers play, each mapped to the YoYo technique that does it.
 */
public enum Technique {
    BounceIn(Techniques.BounceIn);

    public final Techniques techniques;

    Technique(Techniques techniques) {
        this.techniques = techniques;
    }
}
