// Stand-in for AndroidX LinearOutSlowInInterpolator; also the cubic-bezier base of
// FastOutSlowInInterpolator and FastOutLinearInInterpolator.
package androidx.interpolator.view.animation;

import android.view.animation.Interpolator;

public class LinearOutSlowInInterpolator implements Interpolator {
    private final float x1, y1, x2, y2;

    public LinearOutSlowInInterpolator() {
        this(0f, 0f, 0.2f, 1f);
    }

    protected LinearOutSlowInInterpolator(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    @Override
    public float getInterpolation(float x) {
        float lo = 0, hi = 1, t = x;
        // Bisects for t; AndroidX uses a precomputed lookup table.
        for (int i = 0; i < 30; i++) {
            t = (lo + hi) / 2;
            if (bezier(t, x1, x2) < x) lo = t; else hi = t;
        }
        return bezier(t, y1, y2);
    }
}
