/*
 * Shows a horizontal strip of categories above a two-column staggered grid holding one category's
 * videos. onCreate takes the category from the intent's position extra and marks it selected. It
 * builds both adapters, tracks which category lies under the strip's centre while it scrolls, and
 * starts LoadGenreVideosTask when AppHelper reports a valid connection. The task clears the shared
 * list and shows a loader, then reads that category's JSON file and flags watch-list entries in
 * the background. Finally it merges the results, shuffles them and refreshes the grid.
 */
package com.elmetor.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.home.CategoryAdapter;
import app.home.VideoAdapter;
import app.ui.dialog.AppHelper;
import app.ui.dialog.LoadingDialogManager;
import app.ui.listeners.PlaceholderBase;

import categories.CategoryClickListener;

import com.elmetor.ui.viewmodel.VideoDetails;
import com.elmetor.utils.CenteringRecyclerView;
import com.spicequeen.nightqueen.R;

import handlers.ClickListener;

import java.util.ArrayList;
import java.util.Collections;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import videos.VideoClickListener;

public class GenreActivity extends PlaceholderBase {
    /**
     * Adapter position of the category found under the strip's centre by the scroll listener, or
     * -1 when no child is there; it starts at 0.
     */
    public int selectedIndex;
    public RecyclerView movieList;
    public TextView errorText;
    public CenteringRecyclerView categoryList;
    public GenreActivity activity;
    public VideoAdapter videoAdapter;
    /**
     * Name of the chosen category's file; LoadGenreVideosTask reads this file, so it must be set
     * before the task starts.
     */
    public String selectedFile = "";
    /**
     * Shared with videoAdapter: the task clears and refills this list in place, on the main thread
     * only, rather than replacing it.
     */
    public ArrayList<VideoDetails> videos = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genre);
        activity = GenreActivity.this;
        categoryList = findViewById(R.id.rvCategory);
        movieList = findViewById(R.id.rvCatVideo);
        errorText = findViewById(R.id.tvError);
        categoryList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        movieList.setItemAnimator(null);
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2);
        // GAP_HANDLING_NONE stops the staggered layout from moving items to fill gaps between the
        // two columns.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        movieList.setLayoutManager(mLayoutManager);
        int pos = 0;
        // With no categories nothing is selected and selectedFile keeps its initial value;
        // otherwise the position defaults to 0, so an intent without the extra selects the first
        // category.
        if (AppHelper.categories.size() > 0) {
            if (getIntent().hasExtra("position")) {
                pos = getIntent().getIntExtra("position", 0);
            }
            selectedFile = AppHelper.categories.get(pos).getFile_name();
            // Selection is set on the shared category object before CategoryAdapter is built, so
            // the first draw already shows it.
            AppHelper.categories.get(pos).setSelect(true);
        }
        CategoryAdapter catAdapter = new CategoryAdapter(activity, AppHelper.categories, new CategoryClickListener(this, 2));
        categoryList.setAdapter(catAdapter);
        categoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The probe point is half the strip's width across and the strip's top edge,
                // tested against each child's bounds shifted by its translation.
                int xPosition = categoryList.getWidth() / 2;
                CenteringRecyclerView centerLayout = categoryList;
                float x = xPosition;
                float y = centerLayout.getTop();
                // topmost child whose translated bounds contain (x, y)
                View centerView = null;
                // Walks the children from last to first, so the one drawn on top wins when bounds
                // overlap.
                for (int i = centerLayout.mChildHelper.getChildCount() - 1; i >= 0; i--) {
                    View child = centerLayout.mChildHelper.getChildAt(i);
                    float translationX = child.getTranslationX();
                    float translationY = child.getTranslationY();
                    if (x >= child.getLeft() + translationX && x <= child.getRight() + translationX
                            && y >= child.getTop() + translationY && y <= child.getBottom() + translationY) {
                        centerView = child;
                        break;
                    }
                }
                // A null centerView gives a null holder, so pos becomes -1.
                RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(centerView);
                int pos = holder != null ? holder.getAdapterPosition() : -1;
                if (selectedIndex != pos) {
                    selectedIndex = pos;
                }
            }
        });
        videoAdapter = new VideoAdapter(activity, videos, new VideoClickListener(this));
        movieList.setAdapter(videoAdapter);
        findViewById(R.id.ivBack).setOnClickListener(new ClickListener(this, 2));
        if (AppHelper.getInstance().isConnectionValid(activity)) {
            new LoadGenreVideosTask().execute();
        }
    }

    public final class LoadGenreVideosTask extends AsyncTask<String, Void, String> {

        public ArrayList<VideoDetails> watchList;
        public final ArrayList<VideoDetails> loaded = new ArrayList<>();

        @Override
        public final String doInBackground(String... strings) {
            try {
                JSONObject jsonObject;
                String savedWatchList = getSharedPreferences("watchlist", MODE_PRIVATE).getString("arrayData", null);

                // type of the stored watch list
                watchList = new Gson().fromJson(savedWatchList, new TypeToken<ArrayList<VideoDetails>>() {}.getType());

                if (watchList == null) {
                    watchList = new ArrayList<>();
                }
                // A parse error stops the loop but keeps the entries already in loaded, and they
                // are still shown.
                JSONArray jsonArray = new JSONArray(AppHelper.getInstance().readSecureFile(selectedFile, activity));
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    VideoDetails details = new Gson().fromJson(jsonObject.toString(), VideoDetails.class);
                    // Same case-insensitive match as the short-video screen: the first saved entry
                    // with an equal video flags this one.
                    for (int j = 0; j < watchList.size(); j++) {
                        if (watchList.get(j).getVideo().equalsIgnoreCase(details.getVideo())) {
                            details.setWatchList(true);
                            break;
                        }
                    }
                    // Kept apart from the adapter's list, which is only changed in onPostExecute.
                    loaded.add(details);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onPostExecute(String param1String) {
            super.onPostExecute(param1String);

            // This runs on the main thread, so the adapter's list changes only here; the shuffle
            // reorders the whole list on each load.
            videos.addAll(loaded);
            Collections.shuffle(videos);
            LoadingDialogManager.dismissLoader();
            // notifyDataSetChanged is needed because the list was changed in place rather than
            // handed to a new adapter.
            videoAdapter.notifyDataSetChanged();

            if (videos.size() > 0)
                errorText.setVisibility(View.GONE);
            else
                errorText.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Clearing happens on the main thread before the background step, so new results never
            // mix with earlier contents.
            videos.clear();
            LoadingDialogManager.getInstance().showLoader(activity);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
