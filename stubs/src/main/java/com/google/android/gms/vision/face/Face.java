// Stand-in for Play services vision's Face: a detected face (position, size, landmarks).
package com.google.android.gms.vision.face;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class Face {
    private final PointF position = new PointF();
    private float width;
    private float height;
    private final List<Landmark> landmarks = new ArrayList<>();

    public PointF getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public List<Landmark> getLandmarks() {
        return landmarks;
    }
}
