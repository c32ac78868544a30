package com.elmetor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.idleUntil;
import static testsupport.AppTestSupport.launchHome;
import static testsupport.AppTestSupport.startNext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.dialog.AppHelper;

import com.elmetor.ui.viewmodel.VideoDetails;
import com.fenrivik.MasterPlayerActivity;
import com.google.gson.Gson;
import com.spicequeen.nightqueen.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Every expected play url is this prefix plus the video's file name.
     */
    private static final String VIDEO = "http://127.0.0.1:8765/video/";

    /**
     * Taps the home view and returns the cls activity it started.
     */
    private static <T extends Activity> T open(MainActivity home, int id, Class<T> cls) {
        home.findViewById(id).performClick();
        return startNext(home, cls);
    }

    private static Set<String> names(ViewGroup list) {
        // A TreeSet, so row order does not matter and rows with the same name count once.
        Set<String> names = new TreeSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    private static View item(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (((TextView) child.findViewById(R.id.tvName)).getText().toString().equals(name)) return child;
        }
        // The failure lists the names present to show what was loaded instead.
        throw new AssertionError("no item " + name + " in " + names(list));
    }

    /**
     * A tap must start MasterPlayerActivity with the video's url and title as extras.
     */
    private static void assertPlays(Activity activity, ViewGroup list, String name, String url) {
        item(list, name).findViewById(R.id.cvVideoClick).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MasterPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(name, intent.getStringExtra("video_title"));
    }

    private static int mark(ViewGroup list, String name) {
        return item(list, name).findViewById(R.id.ivBook).getVisibility();
    }

    @Test
    public void moviesGridShowsTheServedVideosAndATapPlaysOne() {
        MainActivity home = launchHome();
        DefaultActivity movies = open(home, R.id.llMovie, DefaultActivity.class);
        // Loading is asynchronous; the rows exist only once the adapter is set.
        idleUntil(() -> movies.adapter != null);
        assertEquals(Set.of("City of Lamps", "Late Train", "Moonlight Walk", "Quiet Harbour"), names(movies.movieList));
        assertEquals(View.GONE, movies.errorText.getVisibility());
        assertPlays(movies, movies.movieList, "Late Train", VIDEO + "m4.m3u8");
    }

    @Test
    public void moviesWithoutTheirFileShowTheErrorText() {
        MainActivity home = launchHome();
        // The movies are read from this file; without it the list stays empty and the error shows.
        assertTrue(new File(home.getFilesDir(), "RaatRaaniData/livewallpaper.json").delete());
        DefaultActivity movies = open(home, R.id.llMovie, DefaultActivity.class);
        idleUntil(() -> movies.adapter != null);
        assertEquals(0, movies.movieList.getChildCount());
        assertEquals(View.VISIBLE, movies.errorText.getVisibility());
    }

    @Test
    public void aShowOpensItsEpisodesAndAnEpisodePlays() {
        MainActivity home = launchHome();
        WebSeriesActivity series = open(home, R.id.llSeries, WebSeriesActivity.class);
        idleUntil(() -> series.episodeAdapter != null);
        assertEquals(Set.of("Night Shift", "Old Town"), names(series.episodeList));
        item(series.episodeList, "Night Shift").findViewById(R.id.cvVideoClick).performClick();
        WebShowEpisodeActivity show = startNext(series, WebShowEpisodeActivity.class);
        assertEquals("Night Shift", ((TextView) show.findViewById(R.id.tvtitle)).getText().toString());
        ViewGroup episodes = show.findViewById(R.id.rvMovie);
        assertEquals(Set.of("Night Shift E1", "Night Shift E2"), names(episodes));
        assertPlays(show, episodes, "Night Shift E2", VIDEO + "s1e2.m3u8");
    }

    @Test
    public void genreGridMarksSavedVideosAndSwitchesCategory() {
        MainActivity home = launchHome();
        home.getSharedPreferences("watchlist", Context.MODE_PRIVATE).edit()
                .putString("arrayData", "[{\"video\":\"" + VIDEO.toUpperCase() + "r1.m3u8\"}]").commit();
        GenreActivity genre = open(home, R.id.llGenre, GenreActivity.class);
        // Waits for exactly two rows, the first category's videos.
        idleUntil(() -> genre.movieList.getChildCount() == 2);
        assertEquals(Set.of("Rose Garden", "Second Letter"), names(genre.movieList));
        assertEquals(View.VISIBLE, mark(genre.movieList, "Rose Garden"));
        assertEquals(View.GONE, mark(genre.movieList, "Second Letter"));
        // The strip's thumbnails are the installed 1x1 category images, not the 48x48 placeholder.
        ImageView drama = genre.categoryList.getChildAt(1).findViewById(R.id.ivCat);
        assertEquals(1, ((BitmapDrawable) drama.getDrawable()).getBitmap().getWidth());

        // Tapping the second category replaces the list with its videos.
        drama.performClick();
        idleUntil(() -> names(genre.movieList).equals(Set.of("The Verdict")));
        assertPlays(genre, genre.movieList, "The Verdict", VIDEO + "d1.m3u8");
        // The worker leaves the adapter's list alone; only onPostExecute changes it.
        genre.new LoadGenreVideosTask().doInBackground();
        // Still the one video from the tapped category.
        assertEquals(1, genre.videos.size());
    }

    @Test
    public void searchNarrowsAndWidensAsTyped() {
        MainActivity home = launchHome();
        SearchActivity search = open(home, R.id.ivSearch, SearchActivity.class);
        idleUntil(() -> search.adapter != null);
        Set<String> all = Set.of("Blue Tide", "Desert Road", "Night Shift E1", "Night Shift E2", "Old Town E1",
                "Rose Garden", "Second Letter", "The Verdict");
        assertEquals(all, names(search.rvAll));
        EditText input = search.findViewById(R.id.edtSearch);

        // Leading and trailing spaces and case are ignored: "  NIGHT " matches only the Night
        // Shift rows.
        input.setText("  NIGHT ");
        assertEquals(Set.of("Night Shift E1", "Night Shift E2"), names(search.rvAll));
        input.setText("nothing like this");
        assertEquals(0, search.rvAll.getChildCount());
        assertEquals(View.VISIBLE, search.tvError.getVisibility());
        // Clearing the text restores the full list and hides the error.
        input.setText("");
        assertEquals(all, names(search.rvAll));
        assertEquals(View.GONE, search.tvError.getVisibility());
        assertPlays(search, search.rvAll, "Blue Tide", VIDEO + "h2.m3u8");
    }

    @Test
    public void aFailedPosterLoadIsRetriedThroughTheSecondLoader() throws Exception {
        byte[] png = Files.readAllBytes(new File("stubs/data/cat_drama.png").toPath());
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The first request fails, the retry gets the image.
        server.createContext("/p.png", exchange -> {
            boolean first = requests.incrementAndGet() == 1;
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(first ? 404 : 200, first ? -1 : png.length);
            if (!first) exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            String json = "{\"name\":\"Poster\",\"video\":\"v\",\"pot_image\":\"http://127.0.0.1:"
                    + server.getAddress().getPort() + "/p.png\"}";
            // Set directly so the episode screen shows just this one poster.
            AppHelper.getInstance().videoDetails = new ArrayList<>(java.util.List.of(new Gson().fromJson(json, VideoDetails.class)));
            WebShowEpisodeActivity show = Robolectric.buildActivity(WebShowEpisodeActivity.class).setup().get();
            ViewGroup list = show.findViewById(R.id.rvMovie);
            ImageView thumb = list.getChildAt(0).findViewById(R.id.ivThumb);
            // Width 1 means the served image arrived rather than a placeholder.
            idleUntil(() -> thumb.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth() == 1);
            // Exactly two requests: the failure, then one retry.
            assertEquals(2, requests.get());
        } finally {
            server.stop(0);
        }
    }
}
