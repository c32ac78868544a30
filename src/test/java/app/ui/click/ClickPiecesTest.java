package app.ui.click;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.DialogInterface;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.home.StateChangeRunner;
import app.ui.dialog.*;
import app.ui.listeners.*;

import com.elmetor.ui.DismissDialogListener;
import com.elmetor.utils.CenteringRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/** MainActivityHandler's other callbacks, AppIndexLogger and the small click/dismiss pieces. */
@RunWith(RobolectricTestRunner.class)
public class ClickPiecesTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void modelReadyAndRemoteConfigCallbacks() {
        ml.ModelManager.TaskHandler handler = new ml.ModelManager.TaskHandler();
        ml.Model model = new ml.Model();
        File file = new File("m.bin");
        boolean[] ran = {false};
        // Passes only if model and file are both set before onReady runs.
        handler.onReady = () -> ran[0] = handler.model == model && handler.file == file;
        new MainActivityHandler(handler, model).onComplete(file);
        assertTrue(ran[0]);

        com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetcher = new com.google.firebase.remoteconfig.internal.ConfigFetchHandler();
        Map<String, String> headers = Map.of("X-Test", "1");
        // The continuation must record one fetch with the headers and return them as the task's
        // result.
        com.google.android.gms.tasks.Task t = (com.google.android.gms.tasks.Task) new MainActivityHandler(fetcher, headers).then(com.google.android.gms.tasks.Tasks.forResult(null));
        assertEquals(headers, t.getResult());
        assertEquals(List.of(headers), fetcher.fetches);
    }

    @Test
    public void appTrackingStartsOnlyWhenSettingsAndUserAllowIt() {
        sdk.SdkContext.sdkInitialize(activity);
        // User setting on, so only the app settings decide below.
        activity.getSharedPreferences("com.facebook.sdk.USER_SETTINGS", 0).edit().putBoolean("auto_indexing_enabled", true).commit();
        // Settings off and missing settings must both skip tracking; only "on" should start.
        new MainActivityHandler(new core.AppSettings(false), "off").initAppTracking();
        new MainActivityHandler(null, "none").initAppTracking();
        new MainActivityHandler(new core.AppSettings(true), "on").initAppTracking();
        // After a crash is handled for AppIndexManager, later starts are skipped.
        crash.CrashGuard.handle(new RuntimeException(), AppIndexManager.class);
        new MainActivityHandler(new core.AppSettings(true), "guarded").initAppTracking(); // skipped
        assertEquals(List.of("on"), AppIndexManager.startedAppIds);

        // A completed request must log this exact message under the SDK's tag.
        AppIndexLogger.instance.onCompleted(new com.facebook.GraphResponse());
        assertEquals("App index sent to FB!", ShadowLog.getLogsForTag("FacebookSDK.AppIndexManager").get(0).msg);
    }

    @Test
    public void sideSheetActionSetsFinalStatesOnly() {
        SideSheetBehavior behavior = new SideSheetBehavior();
        // State 2 is not a final state and is rejected.
        assertThrows(IllegalArgumentException.class, () -> new StateChangeRunner(behavior, 2).perform(null, null));
        assertTrue(new StateChangeRunner(behavior, 3).perform(null, null)); // no sheet view: stored directly
        assertEquals(3, behavior.state);
        View sheet = new View(activity);
        new FrameLayout(activity).addView(sheet);
        behavior.viewRef = new WeakReference<>(sheet);
        // State 5 must leave the sheet hidden.
        new StateChangeRunner(behavior, 5).perform(sheet, null); // settles at once
        assertEquals(View.GONE, sheet.getVisibility());
    }

    @Test
    public void passwordToggleSwitchesAndKeepsCursor() {
        PasswordToggleEndIconDelegate host = new PasswordToggleEndIconDelegate();
        host.editText = new EditText(activity);
        host.editText.setText("secret");
        host.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        host.editText.setSelection(3);
        // Action 99 toggles the password's visibility; the cursor must stay at 3.
        new ActionClickListener(host, 99).onClick(null);
        assertTrue(host.passwordVisible);
        assertEquals(3, host.editText.getSelectionEnd());
        // A second toggle brings the masking back.
        new ActionClickListener(host, 99).onClick(null);
        assertTrue(host.editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void centerScrollCentresOnlyAVisiblePosition() {
        List<String> scrolls = new ArrayList<>();
        // Visible range 2 to 6; the offset is size * 10 + child so each part can be read back.
        CenteringRecyclerView rv = new CenteringRecyclerView(activity, null) {
            public int getFirstVisiblePosition() { return 2; }
            public int getLastVisiblePosition() { return 6; }
            public int computeCenterOffset(int size, int child) { return size * 10 + child; }
        };
        StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(1) {
            public void scrollToPositionWithOffset(int position, int offset) { scrolls.add(position + "@" + offset); }
        };
        // Size 4 per span; child is position minus the first visible, so 4 gives 4*10+2 = 42 and 6
        // gives 44.
        lm.mSizePerSpan = 4;
        for (int position : new int[]{4, 6, 1}) new CenterScrollRunnable(rv, position, lm).run();
        // Position 1 lies before the first visible one and causes no scroll.
        assertEquals(List.of("4@42", "6@44"), scrolls); // the last visible one too
    }

    @Test
    public void devSettingsAndDismissListeners() {
        for (DialogInterface.OnClickListener l : new DialogInterface.OnClickListener[]{
                new DialogDismissListener(), SubscriptionDismissListener.instance, SubscriptionDismissAltListener.instance}) {
            // Each listener must dismiss the dialog its button sits in.
            AlertDialog dialog = new AlertDialog.Builder(activity).setPositiveButton("Ok", l).show();
            l.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            assertFalse(dialog.isShowing());
        }
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.show();
        new DismissDialogListener(sheet).onClick(null);
        assertFalse(sheet.isShowing());

        // The positive button opens developer settings and finishes the activity.
        new DevSettingsClickListener(activity).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals("android.settings.APPLICATION_DEVELOPMENT_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }
}
