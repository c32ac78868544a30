package com.elmetor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.idleUntil;

import android.app.AlertDialog;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ListDialogTest {

    @Test
    public void genreStripShowsCategoriesAndItsScrollListenerProbes() {
        AppTestSupport.launchHome();
        GenreActivity genre = Robolectric.buildActivity(GenreActivity.class).setup().get();
        RecyclerView strip = genre.categoryList;
        // The counts match only while every category is laid out at the same time; a longer list
        // would lay out fewer children.
        assertEquals(AppHelper.categories.size(), strip.mChildHelper.getChildCount());
        View second = strip.mChildHelper.getChildAt(1);
        assertEquals(1, RecyclerView.getChildViewHolderInt(second).getAdapterPosition());
        assertEquals(0, genre.selectedIndex);

        // A scroll runs the strip's listener; its probe (middle of the strip's top edge) finds no item: -1.
        strip.scrollBy(second.getLeft(), 0);
        // Scrolling by the second item's left offset brings that item to the strip's left edge.
        assertEquals(0, second.getLeft());
        assertEquals(-1, genre.selectedIndex);
    }

    @Test
    public void dateTimeDialogShowsAndItsButtonExits() {
        AppTestSupport.prepare();
        // Setting AUTO_TIME to 0 turns automatic time off, which is the condition under which the
        // FAQ screen shows the date-time dialog.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 0);
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing());
        assertEquals("Date Time Issue", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The finish happens after the click returns, so this idles until it is seen.
        idleUntil(faq::isFinishing);
    }
}
