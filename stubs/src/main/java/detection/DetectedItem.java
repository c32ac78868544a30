// Stand-in for Play services vision (shrunk names): a detected face (position, size, landmark points).
package detection;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class DetectedItem {
    public PointF position = new PointF();
    public float width;
    public float height;
    public List<DetectedPoint> points = new ArrayList<>();

    public PointF getPosition() {
        return position;
    }
}
