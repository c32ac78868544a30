// Stand-in for AndroidX FastOutSlowInInterpolator.
package androidx.interpolator.view.animation;

public class FastOutSlowInInterpolator extends LinearOutSlowInInterpolator {
    public FastOutSlowInInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
