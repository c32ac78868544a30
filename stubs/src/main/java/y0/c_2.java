// Stand-in for AndroidX FastOutLinearInInterpolator.
package y0;

public class c_2 extends a_2 {
    public c_2() {
        super(0.4f, 0f, 1f, 1f);
    }
}
