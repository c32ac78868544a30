// Stand-in for Play services vision's Frame: the bitmap handed to a detector and its size.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {
    public Bitmap bitmap;
    public final Metadata metadata = new Metadata();

    public static class Metadata {
        public int width;
        public int height;
    }
}
