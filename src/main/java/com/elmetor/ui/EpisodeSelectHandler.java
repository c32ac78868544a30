package com.elmetor.ui;

import app.home.EpisodeAdapter;

/**
 * WebSeriesActivity's episode grid listener; StateChangeRunner reads the task's episodes and the
 * activity from it to open the chosen show's episode list.
 */
public final class EpisodeSelectHandler implements EpisodeAdapter.EpisodeSelectListener {
    /**
     * Only the task is kept, not its episodes, so they are read as they stand when a show is
     * chosen.
     */
    public final WebSeriesActivity.EpisodeLoadTask task;
    public final WebSeriesActivity activity;

    public EpisodeSelectHandler(WebSeriesActivity.EpisodeLoadTask task, WebSeriesActivity activity) {
        this.task = task;
        this.activity = activity;
    }
}
