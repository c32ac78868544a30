package com.elmetor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.VideoAdapter;
import app.ui.dialog.AppHelper;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.PlaceholderBase;

import com.spicequeen.nightqueen.R;

import videos.VideoClickListener;

/**
 * Episodes of one web show: the list handed over in AppHelper.videoDetails, titled with the
 * "title" extra.
 */
public class WebShowEpisodeActivity extends PlaceholderBase {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        ((TextView) findViewById(R.id.tvtitle)).setText(getIntent().getStringExtra("title"));
        RecyclerView episodeList = findViewById(R.id.rvMovie);
        // Three columns.
        episodeList.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets the shared list itself, so AppHelper.videoDetails must be filled before
        // this screen starts.
        episodeList.setAdapter(new VideoAdapter(this, AppHelper.getInstance().videoDetails, new VideoClickListener(this)));
        // Decided once at creation; later changes to the list do not update the message.
        findViewById(R.id.tvError).setVisibility(AppHelper.getInstance().videoDetails.isEmpty() ? View.VISIBLE : View.GONE);
        findViewById(R.id.ivBack).setOnClickListener(new ActionClickListener(this, 6));
    }
}
