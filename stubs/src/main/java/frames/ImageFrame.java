// Stand-in for Play services vision (shrunk names): the frame handed to the detector (bitmap and its size).
package frames;

import android.graphics.Bitmap;

public class ImageFrame {
    public Bitmap bitmap;
    public final Metadata metadata = new Metadata();

    public static class Metadata {
        public int width;
        public int height;
    }
}
