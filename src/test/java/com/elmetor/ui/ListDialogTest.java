package com.elmetor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.idleUntil;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.AppHelper;

import com.fenrivik.MasterPlayerActivity;
import com.spicequeen.nightqueen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ListDialogTest {

    @Test
    public void genreStripAndGridShowItemsAndTapsAct() {
        AppTestSupport.launchHome();
        GenreActivity genre = Robolectric.buildActivity(GenreActivity.class).setup().get();
        idleUntil(() -> genre.movieList.getChildCount() == 2);
        RecyclerView strip = genre.categoryList;
        assertEquals(AppHelper.categories.size(), strip.e_3.e());
        View second = strip.e_3.d(1);
        System.out.println("strip " + strip.getWidth() + "x" + strip.getHeight() + " top " + strip.getTop() + " c1 " + second.getLeft() + "," + second.getTop() + " " + second.getWidth() + "x" + second.getHeight());
        assertEquals(1, RecyclerView.K(second).e());

        // Scrolling the strip so the second category sits under its middle makes it the selected one.
        strip.scrollBy((second.getLeft() + second.getRight() - strip.getWidth()) / 2, 0);
        assertEquals(1, genre.selectedIndex);

        // A category tap reloads the grid from that category's file; a video tap plays it.
        second.findViewById(R.id.ivCat).performClick();
        idleUntil(() -> genre.movieList.getChildCount() == 1);
        assertEquals("drama.json", genre.selectedFile);
        genre.movieList.getChildAt(0).findViewById(R.id.cvVideoClick).performClick();
        assertEquals(MasterPlayerActivity.class.getName(), shadowOf(genre).getNextStartedActivity().getComponent().getClassName());
    }
}
