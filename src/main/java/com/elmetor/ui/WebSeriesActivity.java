/*
 * Lists web-series episodes in a three-column staggered grid, loaded from webseries.json through
 * AppHelper.readSecureFile. onCreate sets up the list and starts EpisodeLoadTask only when
 * AppHelper reports a valid connection. The task shows the shared loader and parses the file's
 * JSON array into Episode objects off the main thread. It then shuffles them, installs an
 * EpisodeAdapter with an EpisodeSelectHandler, hides the loader, and shows the error text when
 * nothing loaded.
 */
package com.elmetor.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.home.EpisodeAdapter;
import com.google.gson.Gson;
import app.ui.dialog.AppHelper;
import app.ui.dialog.LoadingDialogManager;
import app.ui.listeners.PlaceholderBase;

import com.elmetor.ui.viewmodel.Episode;
import com.spicequeen.nightqueen.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebSeriesActivity extends PlaceholderBase {
    public RecyclerView episodeList;
    public EpisodeAdapter episodeAdapter;
    public TextView errorText;
    public WebSeriesActivity activityContext;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        this.activityContext = this;
        this.episodeList = (RecyclerView) findViewById(R.id.rvMovie);
        this.errorText = (TextView) findViewById(R.id.tvError);
        ((TextView) findViewById(R.id.tvtitle)).setText("WebShow");
        // With no item animator and gap handling off, items of different heights stay where they
        // were first placed instead of being moved between columns.
        this.episodeList.setItemAnimator(null);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        this.episodeList.setLayoutManager(layoutManager);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WebSeriesActivity.this.onBackPressed();
            }
        });
        // Without a valid connection no task runs, so the list stays empty and the error text
        // keeps its layout visibility.
        if (AppHelper.getInstance().isConnectionValid(this.activityContext)) {
            new EpisodeLoadTask().execute(new String[0]);
        }
    }

    public final class EpisodeLoadTask extends AsyncTask<String, String, String> {
        /**
         * Filled on the worker thread and read only in onPostExecute, which AsyncTask runs after
         * doInBackground has finished.
         */
        public ArrayList<Episode> episodes = new ArrayList<>();

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            LoadingDialogManager.getInstance().showLoader(WebSeriesActivity.this.activityContext);
        }

        @Override
        public final String doInBackground(String... params) {
            try {
                JSONArray jsonArray = new JSONArray(AppHelper.getInstance().readSecureFile("webseries.json", WebSeriesActivity.this.activityContext));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject episode = jsonArray.getJSONObject(i);
                    Episode item = new Gson().fromJson(episode.toString(), Episode.class);
                    // The "image" value is copied into pot_image explicitly; a missing key throws
                    // and ends parsing.
                    item.setPot_image(episode.getString("image"));
                    this.episodes.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The return value is unused; onPostExecute reads the episodes field instead.
            return null;
        }

        @Override
        public final void onPostExecute(String str1) {
            super.onPostExecute(str1);
            // The order is randomised on each load.
            Collections.shuffle(this.episodes);
            WebSeriesActivity.this.episodeAdapter = new EpisodeAdapter(WebSeriesActivity.this.activityContext, this.episodes, new EpisodeSelectHandler(this, WebSeriesActivity.this));
            WebSeriesActivity.this.episodeList.setAdapter(WebSeriesActivity.this.episodeAdapter);
            LoadingDialogManager.dismissLoader();
            // The error text shows only when nothing was parsed.
            if (this.episodes.size() > 0) {
                WebSeriesActivity.this.errorText.setVisibility(View.GONE);
            } else {
                WebSeriesActivity.this.errorText.setVisibility(View.VISIBLE);
            }
        }
    }
}
