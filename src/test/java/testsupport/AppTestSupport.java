package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import app.ui.dialog.AppHelper;
import app.ui.dialog.LoadingDialogManager;
import backend.BackendServer;

import com.elmetor.ui.MainActivity;
import com.elmetor.ui.SplashActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared test support: backend stand-in, looper idling, the launcher path to the home screen. */
public final class AppTestSupport {
    private AppTestSupport() {}

    /** Automatic time on, backend running, app singletons and statics reset. */
    public static void prepare() {
        Context context = RuntimeEnvironment.getApplication();
        // Set before any activity is built, so the launcher sees automatic time on from its first
        // start.
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        BackendServer.start();
        // These statics outlive a single test, so they are reset here; a leftover dataLoaded =
        // true would end launchHome's wait before content loads.
        AppHelper.instance = null;
        AppHelper.categories.clear();
        AppHelper.movies.clear();
        AppHelper.dataLoaded = false;
        LoadingDialogManager.instance = null;
        LoadingDialogManager.loadingDialog = null;
    }

    /** Idles the main looper (with short sleeps for background threads) until cond holds; fails after ~10 s. */
    public static void idleUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main looper; the sleep below lets background threads
            // progress between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set; the loop still runs until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached within 10 s");
    }

    /**
     * Runs the launcher (config fetched, content installed into files/RaatRaaniData) and returns the
     * started MainActivity, with consent already given so its content is loaded.
     */
    public static MainActivity launchHome() {
        prepare();
        Context context = RuntimeEnvironment.getApplication();
        // Committed before SplashActivity is built, so consent is already stored when the launcher
        // starts.
        context.getSharedPreferences("DataAgree", Context.MODE_PRIVATE).edit().putBoolean("show", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity home = startNext(splash, MainActivity.class);
        idleUntil(() -> AppHelper.dataLoaded);
        return home;
    }

    /** Takes the next started intent of from, checks its class, builds and returns that activity. */
    public static <T extends Activity> T startNext(Activity from, Class<T> cls) {
        // Removes the intent from the queue, so a second call sees the one after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
