// Stand-in for Play services vision's Landmark: a point of a face.
package com.google.android.gms.vision.face;

import android.graphics.PointF;

public class Landmark {
    private final PointF position = new PointF();

    public PointF getPosition() {
        return position;
    }
}
