// Stand-in for AndroidX AccessibilityViewCommand (shrunk names): b(view) performs the command.
package n0;

import android.view.View;

public interface j_2 {
    boolean b(View view);
}
