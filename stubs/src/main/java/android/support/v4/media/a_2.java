// Stand-in for a shrunk support-library helper: b(end, start, fraction, start) = linear interpolation.
package android.support.v4.media;

public final class a_2 {
    public static float b(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
