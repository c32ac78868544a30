/*
 * Builds a searchable grid of every video the app lists and filters it live as the user types. On
 * create, if `AppHelper` reports a valid connection, `LoadVideosTask` runs in the background. It
 * reads the saved watchlist and three JSON sources into one list, flagging each video whose link
 * matches a watchlist entry. When loading ends, the list is shuffled, wrapped in a
 * `WatchlistVideoAdapter` and shown. The text watcher then rebuilds `adapter.videos` from
 * `adapter.allVideos` on every edit, and `tvError` is shown whenever the visible list is empty.
 */
package com.elmetor.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.WatchlistVideoAdapter;
import app.ui.dialog.AppHelper;
import app.ui.dialog.LoadingDialogManager;
import app.ui.listeners.PlaceholderBase;

import com.elmetor.ui.viewmodel.Category;
import com.elmetor.ui.viewmodel.Episode;
import com.elmetor.ui.viewmodel.VideoDetails;
import com.spicequeen.nightqueen.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends PlaceholderBase {

    public SearchActivity self;

    public EditText searchInput;

    public RecyclerView rvAll;

    /**
     * Stays null until `LoadVideosTask.onPostExecute` runs, so typing before loading finishes, or
     * when the task never starts, changes nothing.
     */
    public WatchlistVideoAdapter adapter;

    /**
     * Shown only while the visible list is empty, both after loading and after each filter pass.
     */
    public TextView tvError;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        self = SearchActivity.this;

        searchInput = findViewById(R.id.edtSearch);
        rvAll = findViewById(R.id.rvAll);
        tvError = findViewById(R.id.tvError);


        // Lays the results out two items per row.
        rvAll.setLayoutManager(new GridLayoutManager(this, 2));

        // When the check fails the task is never started, so the grid stays empty and no adapter
        // exists for the search box to filter.
        if (AppHelper.getInstance().isConnectionValid(self)) {
            new LoadVideosTask().execute();
        }

        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                if (adapter != null) {
                    // The query is trimmed and lower-cased with the default locale, so "  Foo "
                    // becomes "foo".
                    String text = searchInput.getText().toString().trim().toLowerCase(Locale.getDefault());
                    // Rebuild the shown list from the full list, keeping names that contain the query
                    adapter.videos.clear();
                    // An empty or all-blank query restores the full list.
                    if (text.length() == 0) {
                        adapter.videos.addAll(adapter.allVideos);
                    } else {
                        for (VideoDetails details : adapter.allVideos) {
                            // Substring match on the lower-cased name, so the query "foo" keeps a
                            // video named "The Foo Show".
                            if (details.getName().toLowerCase().contains(text)) {
                                adapter.videos.add(details);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();

                    boolean hasData = adapter.videos.size() > 0;
                    if (hasData) {
                        tvError.setVisibility(View.GONE);
                    } else {
                        tvError.setVisibility(View.VISIBLE);

                    }
                }
            }
        });

    }

    /**
     * Its three callbacks run in order: `onPreExecute` shows the loader, `doInBackground` fills
     * `videos` off the main thread, and `onPostExecute` publishes the list.
     */
    public final class LoadVideosTask extends AsyncTask<String, String, String> {

        /**
         * Accumulates videos from all three sources in the order they are read, before shuffling.
         */
        public ArrayList<VideoDetails> videos = new ArrayList<>();

        public ArrayList<VideoDetails> watchlist;

        @Override
        public final String doInBackground(String... strings) {
            try {


                SharedPreferences preferences = getSharedPreferences("watchlist", MODE_PRIVATE);
                String json = preferences.getString("arrayData", null);
                Gson gson = new Gson();
                // Gson returns null when nothing has been saved yet under "arrayData", so the next
                // check replaces that with an empty list.
                watchlist = gson.fromJson(json, new TypeToken<ArrayList<VideoDetails>>() {}.getType());

                if (watchlist == null) {
                    watchlist = new ArrayList<>();
                }


                JSONArray jsonArray = new JSONArray(AppHelper.getInstance().readSecureFile("hollywood.json", self));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Gson gson2 = new Gson();
                    VideoDetails model = gson2.fromJson(obj.toString(), VideoDetails.class);
                    // `getString` throws when an entry has no "image" key, which ends loading at
                    // that point through the catch below.
                    model.setPot_image(obj.getString("image"));

                    // Mark videos that are already in the saved watchlist
                    for (int j = 0; j < watchlist.size(); j++) {

                        // Watchlist membership is decided by the video link alone, compared
                        // case-insensitively; the first match marks the model and stops the scan.
                        if (watchlist.get(j).getVideo().equalsIgnoreCase(model.getVideo())) {
                            model.setWatchList(true);
                            break;
                        }
                    }
                    videos.add(model);
                }


                JSONArray jsonArray2 = new JSONArray(AppHelper.getInstance().readSecureFile("webseries.json", self));
                for (int i = 0; i < jsonArray2.length(); i++) {
                    JSONObject obj = jsonArray2.getJSONObject(i);
                    Gson gson2 = new Gson();
                    Episode model = gson2.fromJson(obj.toString(), Episode.class);
                    // Each series entry holds a list of videos; they are copied out, flagged
                    // against the watchlist, and added individually, so series episodes appear as
                    // separate grid items.
                    ArrayList<VideoDetails> webserList = new ArrayList<>(model.getWebseriesArray());

                    for (int j = 0; j < webserList.size(); j++) {
                        for (int k = 0; k < watchlist.size(); k++) {

                            if (watchlist.get(k).getVideo().equalsIgnoreCase(webserList.get(j).getVideo())) {
                                webserList.get(j).setWatchList(true);
                                break;
                            }
                        }
                    }

                    videos.addAll(webserList);
                }

                JSONArray jsonArray3 = new JSONArray(AppHelper.getInstance().readSecureFile("categories.json", self));
                for (int i = 0; i < jsonArray3.length(); i++) {

                    JSONObject obj = jsonArray3.getJSONObject(i);
                    gson = new Gson();
                    Category model = gson.fromJson(obj.toString(), Category.class);

                    // Each category names its own file, which is read and parsed as a further
                    // array of videos.
                    JSONArray jsonArray4 = new JSONArray(AppHelper.getInstance().readSecureFile(model.getFile_name(), self));

                    for (int j = 0; j < jsonArray4.length(); j++) {
                        JSONObject obj1 = jsonArray4.getJSONObject(j);
                        Gson gson2 = new Gson();
                        VideoDetails videoModel = gson2.fromJson(obj1.toString(), VideoDetails.class);

                        for (int k = 0; k < watchlist.size(); k++) {

                            if (watchlist.get(k).getVideo().equalsIgnoreCase(videoModel.getVideo())) {
                                videoModel.setWatchList(true);
                                break;
                            }
                        }

                        videos.add(videoModel);
                    }
                }

            } catch (JSONException e) {
                // Anything added before the failing entry stays in `videos` and is still shown by
                // `onPostExecute`.
                e.printStackTrace();
            }

            return null;
        }


        @Override
        public final void onPostExecute(String s) {
            super.onPostExecute(s);

            // Randomises the order, so each load shows the grid differently.
            Collections.shuffle(videos);

            adapter = new WatchlistVideoAdapter(self, videos);
            rvAll.setAdapter(adapter);

            // Closes the loader opened in `onPreExecute`, whether or not any videos were found.
            LoadingDialogManager.dismissLoader();

            boolean hasData = videos.size() > 0;
            if (hasData) {
                tvError.setVisibility(View.GONE);

                // Clearing the text runs the watcher once with an empty query, which fills the
                // visible list with every loaded video.
                searchInput.setText("");
                searchInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) self.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInputFromWindow(self.getWindow().getDecorView().getRootView().getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            } else {
                tvError.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before `doInBackground`, so the loader is up for the whole
            // load.
            LoadingDialogManager.getInstance().showLoader(self);
        }
    }
}
