/*
 * Serves two unrelated callbacks, and target's type depends on which one is used. As an
 * AccessibilityViewCommand, target must be a SideSheetBehavior and value a sheet state. As a
 * LoadingDialogManager.AdCallback, target must be an EpisodeAdapter and value an episode position.
 * A wrong target type throws ClassCastException at the cast.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import com.elmetor.ui.EpisodeSelectHandler;
import com.elmetor.ui.WebShowEpisodeActivity;
import com.google.android.material.sidesheet.SettleRunnable;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

import app.ui.dialog.AppHelper;
import app.ui.dialog.LoadingDialogManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class StateChangeRunner implements AccessibilityViewCommand, LoadingDialogManager.AdCallback {
    public final int value;

    public final Object target;

    public StateChangeRunner(Object target, int value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        int i = this.value;
        // value 2 throws with the message "STATE_SETTLING should not be set externally."; only
        // other states reach the settle or store steps.
        if (i == 1 || i == 2) {
            throw new IllegalArgumentException("STATE_" + (i == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        // With no attached sheet view the state is stored directly through setStateInternal(i).
        Reference reference = sideSheetBehavior.viewRef;
        if (reference != null && reference.get() != null) {
            View sheetView = (View) sideSheetBehavior.viewRef.get();
            SettleRunnable settleRunnable = new SettleRunnable(sideSheetBehavior, i, 2);
            ViewParent parent = sheetView.getParent();
            // Wait for the pending layout before settling an attached view
            boolean layoutPending = parent != null && parent.isLayoutRequested() && ViewCompat.isLaidOut(sheetView);
            if (layoutPending) {
                sheetView.post(settleRunnable);
            } else {
                settleRunnable.run();
            }
        } else {
            sideSheetBehavior.setStateInternal(i);
        }
        // Every path that does not throw reports the action as handled.
        return true;
    }


    @Override
    public void onAdFinished() {
        EpisodeAdapter episodeAdapter = (EpisodeAdapter) this.target;
        int i = this.value;
        EpisodeAdapter.EpisodeSelectListener listener = episodeAdapter.listener;
        if (listener != null) {
            EpisodeSelectHandler handler = (EpisodeSelectHandler) listener;
            // Indexes the handler's task.episodes, not the adapter's episodes list, so value must
            // be valid for that list. The chosen episode's web series list is stored in AppHelper
            // before the screen opens.
            AppHelper.getInstance().videoDetails = handler.task.episodes.get(i).getWebseriesArray();
            // The episode name goes to WebShowEpisodeActivity as the "title" extra.
            handler.activity.startActivity(new Intent(handler.activity.activityContext, WebShowEpisodeActivity.class).putExtra("title", handler.task.episodes.get(i).getName()));
        }
    }


}
