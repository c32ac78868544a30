package com.elmetor.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BannerAdapter;
import app.home.CategoryAdapter;
import app.home.HomeRowAdapter;
import app.ui.click.MainActivityHandler;
import app.ui.dialog.AppHelper;
import app.ui.dialog.LoadingDialogManager;
import app.ui.listeners.MainClickListener;
import app.ui.listeners.MainDialogClickListener;

import com.elmetor.ui.viewmodel.Category;
import com.elmetor.ui.viewmodel.Movie;
import com.elmetor.ui.viewmodel.VideoDetails;
import com.google.gson.Gson;
import com.spicequeen.nightqueen.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Home screen: banner, categories and rows read from the installed content; the bottom bar opens
 * the other screens.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, CategoryAdapter.CategoryClickCallback {
    public MainActivity mainActivity;
    public AlertDialog dialog;
    public RecyclerView categoryList;
    public RecyclerView rowList;
    public LinearLayout bannerList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainActivity = this;
        // All five views share onClick, which hands the tapped view on, so each id must stay
        // distinct.
        for (int id : new int[] {R.id.llMovie, R.id.llSeries, R.id.llGenre, R.id.llSetting, R.id.ivSearch}) {
            findViewById(id).setOnClickListener(this);
        }
        categoryList = findViewById(R.id.rvCategory);
        categoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rowList = findViewById(R.id.rvMain);
        rowList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bannerList = findViewById(R.id.llBanner);
        // The content is shown only once the user has agreed to the data terms.
        if (getSharedPreferences("DataAgree", MODE_PRIVATE).getBoolean("show", false)) {
            new ContentLoadTask().execute();
        } else {
            // The listeners follow the label order: 0 is on Exit and 1 is on Agree.
            showDialog(SplashActivity.choiceView(this, "This app stores your viewing data on this device. Do you agree?", "Exit", "Agree"),
                    new MainDialogClickListener(this, 0), new MainDialogClickListener(this, 1));
        }
    }

    @Override
    public void onClick(View view) {
        // The screen switch is not made here. The tapped view goes to MainActivityHandler, run
        // through the ad loader.
        LoadingDialogManager.getInstance().showAdThenRun(this, new MainActivityHandler(this, view));
    }

    @Override
    public void onCategorySelected(String fileName, int position) {
        // Only the position reaches GenreActivity; the file name is not passed on.
        startActivity(new Intent(mainActivity, GenreActivity.class).putExtra("position", position));
    }

    @Override
    public void onBackPressed() {
        // Three labels and three listeners, matched by index to the first, second and third
        // buttons.
        showDialog(SplashActivity.choiceView(this, "Do you want to exit?", "Stay", "Subscribe", "Exit"),
                new MainClickListener(this, 0), new MainClickListener(this, 1), new MainClickListener(this, 2));
    }

    /**
     * Listener i goes to button i, so at most three listeners fit. A fourth runs past buttons and
     * throws ArrayIndexOutOfBoundsException.
     */
    public final void showDialog(View view, View.OnClickListener... listeners) {
        int[] buttons = {R.id.btnFirst, R.id.btnSecond, R.id.btnThird};
        for (int i = 0; i < listeners.length; i++) {
            view.findViewById(buttons[i]).setOnClickListener(listeners[i]);
        }
        // Not cancelable, so back and outside taps leave it open. dialog holds only the latest one
        // shown.
        dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        dialog.show();
    }

    /** Reads categories, home rows and banner videos from the installed content files. */
    public final class ContentLoadTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<Category> categories;
        public ArrayList<Movie> movies;
        public ArrayList<VideoDetails> banners;

        @Override
        public final void onPreExecute() {
            LoadingDialogManager.getInstance().showLoader(mainActivity);
        }

        @Override
        public final Void doInBackground(Void... voids) {
            // Each file is read on its own, so a bad file empties only its own list.
            categories = read("categories.json", Category[].class);
            movies = read("home.json", Movie[].class);
            banners = read("livewallpaper.json", VideoDetails[].class);
            return null;
        }

        /** A missing or unreadable file gives an empty list. */
        public <T> ArrayList<T> read(String fileName, Class<T[]> type) {
            try {
                // Gson returns null for empty input, and syntax errors are RuntimeExceptions, so
                // both end in an empty list.
                T[] items = new Gson().fromJson(AppHelper.getInstance().readSecureFile(fileName, mainActivity), type);
                // Copied into an ArrayList because Arrays.asList is fixed size.
                return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
            } catch (RuntimeException e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        @Override
        public final void onPostExecute(Void unused) {
            // The shared lists are refilled in place, not replaced, so references already taken to
            // them stay current.
            AppHelper.categories.clear();
            AppHelper.categories.addAll(categories);
            AppHelper.movies.clear();
            AppHelper.movies.addAll(movies);
            // Set only after both lists are filled.
            AppHelper.dataLoaded = true;
            categoryList.setAdapter(new CategoryAdapter(mainActivity, AppHelper.categories, mainActivity));
            rowList.setAdapter(new HomeRowAdapter(mainActivity, AppHelper.movies, false));
            BannerAdapter bannerAdapter = new BannerAdapter(mainActivity, banners);
            // Cleared first so a second load does not stack banners twice.
            bannerList.removeAllViews();
            for (int i = 0; i < banners.size(); i++) {
                bannerAdapter.instantiateItem(bannerList, i);
            }
            // The loader from onPreExecute is dismissed only after every adapter is in place.
            LoadingDialogManager.dismissLoader();
        }
    }
}
