// Stand-in for AndroidX ViewCompat (shrunk names): g_2.b(view) tells whether the view has been laid out.
package m0;

import android.view.View;

public final class y {
    public static final class g_2 {
        public static boolean b(View view) {
            return view.isLaidOut();
        }
    }
}
