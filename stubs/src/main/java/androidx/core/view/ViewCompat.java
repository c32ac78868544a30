// Stand-in for AndroidX ViewCompat: isLaidOut(view) tells whether the view has been laid out.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
