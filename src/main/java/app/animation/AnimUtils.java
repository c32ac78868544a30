package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Unclamped; e.g. 0 to 10 at 0.25 rounds 2.5 up to 3.
 */
public final class AnimUtils {

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final y0.b_2 standardInterpolator = new y0.b_2();
    public static final y0.a_2 enterInterpolator = new y0.a_2();
    public static final y0.c_2 exitInterpolator = new y0.c_2();
    // Decelerate
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    // Maps fraction from [startFraction, endFraction] onto [startValue, endValue], clamped at both ends.
    public static float lerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        // Equal start and end fractions exit here, so the division below never sees zero.
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        // E.g. range 0.2 to 0.6 at 0.4 gives local fraction 0.5.
        return android.support.v4.media.a_2.b(endValue, startValue, (fraction - startFraction) / (endFraction - startFraction), startValue);
    }

    public static int lerpInt(int startValue, int endValue, float fraction) {
        return Math.round(fraction * (endValue - startValue)) + startValue;
    }

}
