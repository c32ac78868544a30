/*
 * Shows a three-column grid of short videos read from a local JSON file. onCreate builds the views
 * and starts LoadMoviesTask only when AppHelper reports a valid connection. The task shows a
 * loader, then parses the file off the main thread and flags entries found in the saved watch
 * list. Back on the main thread it shuffles the list, attaches a new adapter, dismisses the loader
 * and toggles the error text.
 */
package com.elmetor.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.VideoMovieAdapter;
import app.ui.dialog.AppHelper;
import app.ui.dialog.LoadingDialogManager;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.PlaceholderBase;

import com.elmetor.ui.viewmodel.VideoDetails;
import com.spicequeen.nightqueen.R;

import java.util.ArrayList;
import java.util.Collections;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultActivity extends PlaceholderBase {
    public DefaultActivity activity;
    public RecyclerView movieList;
    public VideoMovieAdapter adapter;
    public TextView errorText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        activity = DefaultActivity.this;
        errorText = findViewById(R.id.tvError);
        movieList = findViewById(R.id.rvMovie);
        ((TextView) findViewById(R.id.tvtitle)).setText("Short Video");
        movieList.setItemAnimator(null);
        movieList.setLayoutManager(new GridLayoutManager(activity, 3));
        findViewById(R.id.ivBack).setOnClickListener(new ActionClickListener(activity, 0));
        // If the check fails, no task runs, so the grid never gets an adapter and the error text
        // keeps its layout visibility.
        if (AppHelper.getInstance().isConnectionValid(activity)) {
            new LoadMoviesTask().execute();
        }
    }

    /**
     * Both lists are filled in doInBackground and read in onPostExecute; AsyncTask runs the latter
     * on the main thread after the former returns, so movies needs no locking.
     */
    public final class LoadMoviesTask extends AsyncTask<String, Void, String> {
        public ArrayList<VideoDetails> movies = new ArrayList<>();
        public ArrayList<VideoDetails> watchList;

        @Override
        public final String doInBackground(String... strings) {
            try {
                JSONObject jsonObject;
                // With nothing saved the string is null, so Gson returns null and the check below
                // replaces it with an empty list.
                String savedWatchList = getSharedPreferences("watchlist", MODE_PRIVATE).getString("arrayData", null);

                // type of the stored watch list
                watchList = new Gson().fromJson(savedWatchList, new TypeToken<ArrayList<VideoDetails>>() {}.getType());

                if (watchList == null) {
                    watchList = new ArrayList<VideoDetails>();
                }
                JSONArray jsonArray = new JSONArray(AppHelper.getInstance().readSecureFile("livewallpaper.json", activity));
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    // Gson maps each array element field by field, then the image key is copied
                    // into pot_image; a missing image key throws JSONException.
                    VideoDetails details = new Gson().fromJson(jsonObject.toString(), VideoDetails.class);
                    details.setPot_image(jsonObject.getString("image"));
                    // Flags the entry when any saved video matches ignoring case, so a saved
                    // VIDEO1.MP4 flags video1.mp4; the loop stops at the first match.
                    for (int j = 0; j < watchList.size(); j++) {
                        if (watchList.get(j).getVideo().equalsIgnoreCase(details.getVideo())) {
                            details.setWatchList(true);
                            break;
                        }
                    }
                    movies.add(details);
                }
            } catch (JSONException e) {
                // A parse error stops the loop, but entries already added stay in movies and are
                // still shown.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onPostExecute(String param1String) {
            super.onPostExecute(param1String);
            // The order changes on every load, and a fresh adapter replaces any earlier one.
            Collections.shuffle(movies);
            adapter = new VideoMovieAdapter(activity, movies);
            movieList.setAdapter(adapter);
            LoadingDialogManager.dismissLoader();
            if (movies.size() > 0)
                errorText.setVisibility(View.GONE);
            else
                errorText.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            LoadingDialogManager.getInstance().showLoader(activity);
        }
    }
}
