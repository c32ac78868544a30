package launch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTestSupport;

/**
 * The start command (see README): starts the backend stand-in, runs the launcher activity under
 * Robolectric until the home screen is filled, and prints that screen's activity and visible texts.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Activity home = AppTestSupport.launchHome();
        StringBuilder out = new StringBuilder("\n== Screen reached: " + home.getClass().getName() + "\n");
        texts(home.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void texts(View view, StringBuilder out) {
        // A view that is not visible hides its whole subtree, so none of the texts under it are
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no line to the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
