/*
 * Checks the month image viewer opened from the home tab's month cards. It opens on the chosen
 * month with a position label and a month title, the next and previous buttons page by one, the
 * first and last pages stay put, and back finishes it. With an ad ready, the back key delays
 * finishing until the ad closes. The helpers click the month's card by view id, run the pager's
 * smooth scroll to its end and read the URL each WebView page last loaded.
 */
package com.privaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import calendar.ui.CalendarFragment;

@RunWith(RobolectricTestRunner.class)
public class MonthViewerTest {

    /** The viewer as the home tab's card for the month opens it. */
    private static ViewCalendarActivity viewer(int month) throws Exception {
        CalendarFragment home = (CalendarFragment) AppStart.mainActivity().pagerAdapter.fragments.get(0);
        // Index month - 1 maps card numbers 1 to 12 onto these ids in calendar order, so 3 clicks
        // R.id.mar.
        home.getView().findViewById(new int[]{R.id.jan, R.id.feb, R.id.mar, R.id.apr, R.id.may, R.id.jun,
                R.id.july, R.id.aug, R.id.sep, R.id.oct, R.id.nov, R.id.dec}[month - 1]).performClick();
        Intent intent = AppStart.nextStarted();
        return AppStart.open(ViewCalendarActivity.class, intent);
    }

    /** Presses the button and lets the pager's smooth scroll run to its end. */
    private static void press(ViewCalendarActivity viewer, View button) {
        button.performClick();
        // A hundred 16 ms passes give the pager 1.6 s of animation time to finish its scroll, with
        // computeScroll moving it on each pass.
        for (int i = 0; i < 100; i++) {
            AppStart.idleFor(16);
            viewer.calendarPager.computeScroll();
        }
    }

    private static String text(ViewCalendarActivity viewer, int id) {
        return ((TextView) viewer.findViewById(id)).getText().toString();
    }

    private static List<String> loadedPages(ViewCalendarActivity viewer) {
        List<String> urls = new ArrayList<>();
        // Only pages the pager currently holds as children are listed, so a month far from the
        // current one does not appear.
        for (int i = 0; i < viewer.calendarPager.getChildCount(); i++) {
            urls.add(shadowOf((WebView) viewer.calendarPager.getChildAt(i)).getLastLoadedUrl());
        }
        return urls;
    }

    @Test
    public void opensAtTheMonthAndPagesWithTheButtons() throws Exception {
        ViewCalendarActivity viewer = viewer(3);

        assertEquals("3/12", text(viewer, R.id.textposition));
        assertEquals("మార్చి 2023", text(viewer, R.id.time_update));
        // The position label reads the current page over the twelve pages, counted from 1.
        assertTrue(loadedPages(viewer).contains("file:///android_asset/mar_img.webp"));

        press(viewer, viewer.nextButton);
        assertEquals("4/12", text(viewer, R.id.textposition));
        assertEquals("ఏప్రిల్ 2023", text(viewer, R.id.time_update));
        press(viewer, viewer.previousButton);
        assertEquals("3/12", text(viewer, R.id.textposition));

        viewer.backButton.performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void endPagesAreLabelledAndStayPut() throws Exception {
        ViewCalendarActivity january = viewer(1);
        // Previous on the first page and next on the last leave the label unchanged, since the
        // pager has no page beyond them.
        press(january, january.previousButton);
        assertEquals("1/12", text(january, R.id.textposition));
        assertEquals("జనవరి 2023", text(january, R.id.time_update));

        ViewCalendarActivity december = viewer(12);
        press(december, december.nextButton);
        assertEquals("12/12", text(december, R.id.textposition));
        assertEquals("డిసెంబర్ 2023", text(december, R.id.time_update));
        assertTrue(loadedPages(december).contains("file:///android_asset/dec_2023_img.webp"));
    }

    @Test
    public void backKeyWithAnAdReadyClosesWhenTheAdCloses() throws Exception {
        ViewCalendarActivity viewer = viewer(5);
        IronSource.makeInterstitialReadyForTest();

        viewer.onBackPressed();
        assertTrue(viewer.loadingDialog.isShowing());
        // At 1.9 s the ad has not been shown yet and the screen stays open; 0.2 s more passes the
        // two-second mark, after which the ad is consumed, the dialog closed and the screen
        // finishing.
        AppStart.idleFor(1900);
        assertFalse(viewer.isFinishing());

        AppStart.idleFor(200);
        assertFalse(IronSource.isInterstitialReady());
        assertFalse(viewer.loadingDialog.isShowing());
        assertTrue(viewer.isFinishing());
    }
}
