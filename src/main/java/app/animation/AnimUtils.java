/*
 * Shared interpolator instances plus two helpers: a float lerp that clamps and rescales a progress
 * sub-range before delegating to the Material library's lerp, and an integer lerp that rounds the
 * offset.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.animation.AnimationUtils;

public final class AnimUtils {

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator standardInterpolator = new FastOutSlowInInterpolator();
    public static final LinearOutSlowInInterpolator enterInterpolator = new LinearOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator exitInterpolator = new FastOutLinearInInterpolator();
    // Decelerate
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    // Maps fraction from [startFraction, endFraction] onto [startValue, endValue], clamped at both ends.
    public static float lerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        // If startFraction equals endFraction, every fraction meets one of the two guards, so the
        // division never sees a zero span; e.g. 0..100 over 0.2..0.6 at 0.4 rescales to 0.5,
        // giving 50.
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        return AnimationUtils.lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }

    public static int lerpInt(int startValue, int endValue, float fraction) {
        // Unclamped: 10 to 20 at 0.25 gives round(2.5) = 3, so 13; fractions outside 0..1
        // extrapolate.
        return Math.round(fraction * (endValue - startValue)) + startValue;
    }

}
