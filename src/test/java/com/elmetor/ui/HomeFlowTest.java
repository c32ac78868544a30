package com.elmetor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import app.ui.dialog.AppHelper;
import backend.BackendServer;

import com.fenrivik.MasterPlayerActivity;
import com.spicequeen.nightqueen.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestSupport;

/**
 * Robolectric runs each test on a simulated device, against the app's test support and the
 * in-process BackendServer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {

    /**
     * Some tests switch the backend to failing, so it is reset after every test to keep that state
     * from reaching the next one.
     */
    @After
    public void serveAgain() {
        BackendServer.setFailing(false);
    }

    /**
     * Dialogs here appear only after queued work runs, so this idles until the latest dialog is
     * actually showing and then returns it.
     */
    private static Dialog shownDialog() {
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void launcherInstallsServedContentAndFillsHome() {
        MainActivity home = AppTestSupport.launchHome();
        assertTrue(new File(home.getFilesDir(), "RaatRaaniData/home.json").isFile());
        assertTrue(AppHelper.getInstance().host.endsWith("/subscription"));
        assertTrue(home.getSharedPreferences("OnlineAd", 0).getString("myPlan", "").contains("Night Queen 1 Month"));
        assertEquals("Romance", AppHelper.categories.get(0).getName());
        assertEquals("Trending", AppHelper.movies.get(0).getName());
        // Two rows and four banners are what the served content yields; these counts change if
        // that content changes.
        assertEquals(2, home.rowList.getChildCount());
        assertEquals(4, home.bannerList.getChildCount());

        // A banner tap plays its video; a category tap opens the genre screen at that position.
        home.bannerList.getChildAt(1).findViewById(R.id.ivBanner).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(MasterPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("City of Lamps", play.getStringExtra("video_title"));
        home.categoryList.getChildAt(1).findViewById(R.id.ivCat).performClick();
        GenreActivity genre = AppTestSupport.startNext(home, GenreActivity.class);
        assertEquals(1, genre.getIntent().getIntExtra("position", -1));
    }

    @Test
    public void secondStartWithSameVersionSkipsDownload() {
        AppTestSupport.launchHome();
        // Counts the content downloads made by the first launch, so a second start with the same
        // stored version must not add any.
        int downloads = BackendServer.received("/content.zip").size();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        AppTestSupport.startNext(splash, MainActivity.class);
        assertEquals(downloads, BackendServer.received("/content.zip").size());
    }

    @Test
    public void failedFetchShowsRetrySheetAndRetrySucceeds() {
        AppTestSupport.prepare();
        // Failing before the splash starts makes its first fetch fail, which is what brings up the
        // retry sheet.
        BackendServer.setFailing(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog sheet = shownDialog();
        // Serving again before the retry is pressed lets the second attempt succeed.
        BackendServer.setFailing(false);
        sheet.findViewById(R.id.btnSecond).performClick();
        assertFalse(sheet.isShowing());
        AppTestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        AppTestSupport.startNext(splash, MainActivity.class);
        assertTrue(new File(splash.getFilesDir(), "RaatRaaniData/categories.json").isFile());
    }

    @Test
    public void consentDialogExitsOrAgreesAndLoads() {
        AppTestSupport.prepare();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the consent dialog btnFirst exits, and btnSecond agrees, stores DataAgree/show and
        // starts loading.
        shownDialog().findViewById(R.id.btnFirst).performClick();
        assertTrue(first.isFinishing());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        shownDialog().findViewById(R.id.btnSecond).performClick();
        assertTrue(second.getSharedPreferences("DataAgree", 0).getBoolean("show", false));
        AppTestSupport.idleUntil(() -> AppHelper.dataLoaded);
    }

    @Test
    public void exitDialogStaysSubscribesOrExits() {
        MainActivity home = AppTestSupport.launchHome();
        home.onBackPressed();
        Dialog dialog = shownDialog();
        // btnSecond opens the plans but leaves this dialog open, so btnFirst can still be pressed
        // on it afterwards.
        dialog.findViewById(R.id.btnSecond).performClick();
        assertEquals(SubsciptionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.btnFirst).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // A second back press shows a new exit dialog, where btnThird finishes the activity.
        shownDialog().findViewById(R.id.btnThird).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void bottomBarOpensEachScreen() {
        MainActivity home = AppTestSupport.launchHome();
        // The views and screens arrays are paired by index, so they must keep the same length and
        // order.
        int[] views = {R.id.llMovie, R.id.llSeries, R.id.llGenre, R.id.llSetting, R.id.ivSearch};
        Class<?>[] screens = {DefaultActivity.class, WebSeriesActivity.class, GenreActivity.class, SettingActivity.class, SearchActivity.class};
        for (int i = 0; i < views.length; i++) {
            home.findViewById(views[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
