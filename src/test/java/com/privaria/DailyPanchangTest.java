/*
 * Exercises the daily panchang screen reached from the home tab's daily card. The tests cover
 * stepping a day at a time, the date picker's range and chosen day, every field for a day with
 * data, dashes for a day without data, the rate, refresh and back buttons, and when a ready
 * interstitial ad is shown. The helpers open the screen through AppStart, click the search icon to
 * take the picker from ShadowDialog, and read all displayed texts in a fixed order, so one list
 * comparison checks the whole screen.
 */
package com.privaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import calendar.ui.CalendarFragment;

@RunWith(RobolectricTestRunner.class)
public class DailyPanchangTest {

    /** The daily screen as the home tab's daily card opens it. */
    private static Daillypanchang dailyScreen() throws Exception {
        CalendarFragment home = (CalendarFragment) AppStart.mainActivity().pagerAdapter.fragments.get(0);
        home.dailyPanchangButton.performClick();
        return AppStart.open(Daillypanchang.class, AppStart.nextStarted());
    }

    /**
     * Formats today moved by offset days in the dd-MM-yyyy form the date view shows; Calendar
     * rolls over month and year ends by itself.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
    }

    /**
     * Reduces a millisecond bound to year, zero-based month and day, so the picker's limits
     * compare without their time of day.
     */
    private static List<Integer> yearMonthDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return Arrays.asList(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
    }

    private static DatePickerDialog openPicker(Daillypanchang daily) {
        daily.searchButton.performClick();
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    /** Chooses the day (month from 0) in the search icon's date picker. */
    private static void pick(Daillypanchang daily, int year, int month, int dayOfMonth) {
        DatePickerDialog picker = openPicker(daily);
        picker.updateDate(year, month, dayOfMonth);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread tasks that the OK click posted, so the screen updates before the
        // caller reads it.
        AppStart.idleFor(0);
    }

    /** The date, then the texts of the fifteen views that hold the sixteen fields. */
    private static List<String> shown(Daillypanchang daily) {
        List<String> texts = new ArrayList<>();
        // This order, date first, matches the expected lists in the tests below; reordering it
        // breaks those comparisons.
        for (TextView view : new TextView[]{daily.dateText, daily.pakshText, daily.weekdayText, daily.nationalDateText,
                daily.abhijitText, daily.durmuhurtaText, daily.sunriseText, daily.sunsetText, daily.moonRiseText,
                daily.moonSetText, daily.sunRashiText, daily.moonRashiText, daily.tithiText, daily.nakshatraText,
                daily.yogaText, daily.karanaText}) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    @Test
    public void stepsFromTodayRatesRefreshesAndCloses() throws Exception {
        Daillypanchang daily = dailyScreen();
        assertEquals(day(0), daily.dateText.getText().toString());

        // One step forward, then two back, lands on yesterday, which shows that each button moves
        // one day from the current day and not from today.
        daily.nextButton.performClick();
        assertEquals(day(1), daily.dateText.getText().toString());
        daily.prevButton.performClick();
        daily.prevButton.performClick();
        assertEquals(day(-1), daily.dateText.getText().toString());

        daily.thumbUpButton.performClick();
        Intent store = AppStart.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.privaria", store.getDataString());
        assertEquals("Rate us 5 Star ", ShadowToast.getTextOfLatestToast());

        // Refresh finishes this screen and starts a new one, which opens again on today rather
        // than on the day last shown.
        daily.refreshButton.performClick();
        assertTrue(daily.isFinishing());
        Daillypanchang again = AppStart.open(Daillypanchang.class, AppStart.nextStarted());
        assertEquals(day(0), again.dateText.getText().toString());

        again.backButton.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void searchPicksADayWithinTheRangeAndShowsIt() throws Exception {
        Daillypanchang daily = dailyScreen();

        DatePicker bounds = openPicker(daily).getDatePicker();
        // Months 0 and 11 are the first and last months, because Calendar counts months from zero.
        assertEquals(Arrays.asList(2021, 0, 1), yearMonthDay(bounds.getMinDate()));
        assertEquals(Arrays.asList(2023, 11, 31), yearMonthDay(bounds.getMaxDate()));

        pick(daily, 2022, 11, 31);
        assertEquals("31-12-2022", daily.dateText.getText().toString());
        assertEquals("నవమి", daily.tithiText.getText().toString());
        assertEquals("सिलेक्टेड पंचांग :- 31/12/2022", ShadowToast.getTextOfLatestToast());

        // The reopened picker starts at the chosen day, so the screen keeps the picked date for
        // the next search.
        DatePicker reopened = openPicker(daily).getDatePicker();
        assertEquals(Arrays.asList(2022, 11, 31), Arrays.asList(reopened.getYear(), reopened.getMonth(), reopened.getDayOfMonth()));
    }

    @Test
    public void stepsAcrossTheYearEndShowingEveryField() throws Exception {
        Daillypanchang daily = dailyScreen();
        pick(daily, 2022, 11, 31);

        // Stepping past the year end shows that dateKey uses the unpadded d-M-yy form while the
        // date view keeps dd-MM-yyyy, so the two strings differ for the same day.
        daily.nextButton.performClick();
        assertEquals("1-1-23", daily.dateKey);
        assertEquals(Arrays.asList("01-01-2023", "అనుకూలంగా : పుష్య శుక్ల పక్షం", "వారం : ఆదివారం",
                "జాతీయ తేదీ: పౌష 11, శక 1944", "12:00 - 12:44", "16:21 - 17:05", "06:43", "17:48", "13:24",
                "02:24", "ధనుస్సు", "మేషం", "దశమి", "అశ్విని", "శివ", "గరజి"), shown(daily));

        daily.prevButton.performClick();
        assertEquals("31-12-22", daily.dateKey);
        assertEquals("31-12-2022", daily.dateText.getText().toString());
        assertEquals("వారం : శనివారం", daily.weekdayText.getText().toString());
    }

    @Test
    public void dayWithoutDataShowsDashes() throws Exception {
        Daillypanchang daily = dailyScreen();
        // Month 0 is January; the next step lands on a day absent from the asset, so every field
        // falls back to two dashes.
        pick(daily, 2023, 0, 3);

        daily.nextButton.performClick();

        List<String> expected = new ArrayList<>(Collections.nCopies(16, "--"));
        expected.set(0, "04-01-2023");
        assertEquals(expected, shown(daily));
    }

    @Test
    public void readyAdIsShownOnTheFirstAndSeventhStepOnly() throws Exception {
        Daillypanchang daily = dailyScreen();
        // Marks the test interstitial ready, so the screen's ad branch runs on the next step.
        IronSource.makeInterstitialReadyForTest();

        daily.nextButton.performClick();
        assertTrue(daily.loadingDialog.isShowing());
        // Two seconds cover the delay between the loading dialog and the ad; after it the ad is
        // consumed and the dialog dismissed.
        AppStart.idleFor(2000);
        assertFalse(IronSource.isInterstitialReady());
        assertFalse(daily.loadingDialog.isShowing());

        IronSource.makeInterstitialReadyForTest();
        // Steps two to six leave the ad ready, and the seventh step, made with the previous
        // button, shows it again, so both buttons share one step count.
        for (int step = 2; step <= 6; step++) {
            daily.nextButton.performClick();
        }
        AppStart.idleFor(2000);
        assertTrue(IronSource.isInterstitialReady());

        daily.prevButton.performClick();
        AppStart.idleFor(2000);
        assertFalse(IronSource.isInterstitialReady());
    }
}
