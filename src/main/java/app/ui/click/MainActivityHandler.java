package app.ui.click;

import android.content.Intent;
import android.view.View;

import app.ui.dialog.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import com.elmetor.ui.GenreActivity;
import com.elmetor.ui.MainActivity;
import com.elmetor.ui.DefaultActivity;
import com.elmetor.ui.SearchActivity;
import com.elmetor.ui.SettingActivity;
import com.elmetor.ui.WebSeriesActivity;
import com.spicequeen.nightqueen.R;

import core.AppSettings;
import core.SettingsManager;

import crash.CrashGuard;

import download.FileDownloadTask;

import java.io.File;
import java.util.Map;
import java.util.Objects;

import ml.Model;
import ml.ModelManager;

import sdk.Sdk;
import sdk.UserSettings;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * One handler class serves several callback interfaces. Each method casts target and argument to
 * the types its own caller must have supplied, so a mismatched pairing fails with
 * ClassCastException.
 */
public final class MainActivityHandler implements IndexingTrigger.Listener, FileDownloadTask.Callback, SettingsManager.Callback, LoadingDialogManager.AdCallback, Continuation {
    public final Object target;
    public final Object argument;

    public MainActivityHandler(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onAdFinished() {
        MainActivity target = (MainActivity) this.target;
        View argument = (View) this.argument;
        // This fails before any view id is compared if no activity was supplied.
        Objects.requireNonNull(target);
        // Only the five known view ids start an activity; a click from any other view is ignored.
        if (R.id.llMovie == argument.getId()) {
            target.startActivity(new Intent(target.mainActivity, DefaultActivity.class));
        } else if (R.id.llSeries == argument.getId()) {
            target.startActivity(new Intent(target.mainActivity, WebSeriesActivity.class));
        } else if (R.id.llGenre == argument.getId()) {
            target.startActivity(new Intent(target.mainActivity, GenreActivity.class));
        } else if (R.id.llSetting == argument.getId()) {
            target.startActivity(new Intent(target.mainActivity, SettingActivity.class));
        } else if (R.id.ivSearch == argument.getId()) {
            target.startActivity(new Intent(target.mainActivity, SearchActivity.class));
        }
    }

    @Override
    public void onComplete(File file) {
        ModelManager.TaskHandler target = (ModelManager.TaskHandler) this.target;
        Model argument = (Model) this.argument;
        Intrinsics.checkNotNullParameter(target, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");
        // The model and file are stored before onReady runs, so the runnable can read both from
        // the handler.
        target.model = argument;
        target.file = file;
        Runnable runnable = target.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public Object then(Task task) {
        ConfigFetchHandler target = (ConfigFetchHandler) this.target;
        Map<String, String> map = (Map) this.argument;
        int[] values = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        // The zero is passed as the minimum fetch interval; the map comes from the handler's
        // argument.
        return target.fetchIfCacheExpiredAndNotThrottled(task, 0L, map);
    }

    public final void initAppTracking() {
        AppSettings target = (AppSettings) this.target;
        String argument = (String) this.argument;
        // Everything inside is skipped while CrashGuard has disabled AppIndexManager. Any
        // throwable is reported under that class instead of propagating.
        if (!CrashGuard.isDisabled(AppIndexManager.class)) {
            try {
                Intrinsics.checkNotNullParameter(argument, "$appId");
                boolean settingsEnabled = true;
                boolean indexingEnabled = false;
                // A missing settings object counts the same as one with enabled false.
                if (target == null || !target.enabled) {
                    settingsEnabled = false;
                }
                Sdk sdk = Sdk.INSTANCE;
                UserSettings userSettings = UserSettings.INSTANCE;
                // If UserSettings is disabled or throws while loading, indexingEnabled stays false
                // and indexing does not start.
                if (!CrashGuard.isDisabled(UserSettings.class)) {
                    try {
                        userSettings.ensureLoaded();
                        indexingEnabled = UserSettings.indexingSetting.getValue();
                    } catch (Throwable t) {
                        CrashGuard.handle(t, UserSettings.class);
                    }
                }
                // Indexing starts only when both the app settings and the user's indexing setting
                // allow it.
                if (settingsEnabled && indexingEnabled) {
                    AppIndexManager.startIndexing(argument);
                }
            } catch (Throwable t) {
                CrashGuard.handle(t, AppIndexManager.class);
            }
        }
    }
}
