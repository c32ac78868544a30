// Stand-in for Play services vision (shrunk names): the native face detector; always operational (it detects nothing).
package nativevision;

import android.content.Context;

public class NativeDetector {
    public NativeDetector(Context context, DetectorOptions options) {
    }

    public boolean isOperational() {
        return true;
    }
}
