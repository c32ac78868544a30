// Stand-in for Play services vision (shrunk names): a face landmark point.
package detection;

import android.graphics.PointF;

public class DetectedPoint {
    public PointF position = new PointF();
}
