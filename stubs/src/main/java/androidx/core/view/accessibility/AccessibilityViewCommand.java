// Stand-in for AndroidX AccessibilityViewCommand: perform(view, arguments) performs the command.
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view, CommandArguments arguments);

    abstract class CommandArguments {
    }
}
