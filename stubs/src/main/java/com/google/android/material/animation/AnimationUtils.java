// Stand-in for Material's AnimationUtils: lerp(start, end, fraction) = linear interpolation.
package com.google.android.material.animation;

public final class AnimationUtils {
    public static float lerp(float startValue, float endValue, float fraction) {
        return (endValue - startValue) * fraction + startValue;
    }
}
