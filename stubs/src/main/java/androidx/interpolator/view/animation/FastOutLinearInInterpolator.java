// Stand-in for AndroidX FastOutLinearInInterpolator.
package androidx.interpolator.view.animation;

public class FastOutLinearInInterpolator extends LinearOutSlowInInterpolator {
    public FastOutLinearInInterpolator() {
        super(0.4f, 0f, 1f, 1f);
    }
}
