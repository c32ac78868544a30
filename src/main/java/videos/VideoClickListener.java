package videos;

import android.app.Activity;

import app.home.VideoAdapter;

/**
 * A VideoAdapter's listener: with one set, a tap on a video plays it.
 */
public final class VideoClickListener implements VideoAdapter.VideoAdapterListener {
    /**
     * Held for the listener's whole life, so the listener should not outlive the activity.
     */
    public final Activity activity;

    public VideoClickListener(Activity activity) {
        this.activity = activity;
    }
}
