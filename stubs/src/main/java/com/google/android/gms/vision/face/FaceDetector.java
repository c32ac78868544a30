// Stand-in for Play services vision's FaceDetector: detect() finds no face.
package com.google.android.gms.vision.face;

import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.internal.client.NativeDetector;

public class FaceDetector {
    public final NativeDetector nativeDetector;

    public FaceDetector(NativeDetector nativeDetector) {
        this.nativeDetector = nativeDetector;
    }

    public SparseArray<Face> detect(Frame frame) {
        return new SparseArray<>();
    }
}
