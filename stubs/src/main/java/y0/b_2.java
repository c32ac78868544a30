// Stand-in for AndroidX FastOutSlowInInterpolator.
package y0;

public class b_2 extends a_2 {
    public b_2() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
