// Stand-in for Play services vision (shrunk names): the face detector; detect() finds nothing.
package detection;

import android.util.SparseArray;

import frames.ImageFrame;
import nativevision.NativeDetector;

public class ImageDetector {
    public final NativeDetector nativeDetector;

    public ImageDetector(NativeDetector nativeDetector) {
        this.nativeDetector = nativeDetector;
    }

    public SparseArray<DetectedItem> detect(ImageFrame frame) {
        return new SparseArray<>();
    }
}
