// Stand-in for Play services vision's native face detector (obfuscated in the library): always operational.
package com.google.android.gms.vision.face.internal.client;

import android.content.Context;

public class NativeDetector {
    public NativeDetector(Context context, DetectorOptions options) {
    }

    public boolean isOperational() {
        return true;
    }
}
