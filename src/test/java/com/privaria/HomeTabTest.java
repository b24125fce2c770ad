/*
 * Checks the home tab of the main screen. It shows today's date, warns by toast when the data has
 * no entry for today, and opens the daily screen when the date is tapped. Each month card sends
 * its month number in "key" and a view-mode counter in "data" to the month viewer.
 */
package com.privaria;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import calendar.ui.CalendarFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private static CalendarFragment homeTab() throws Exception {
        return (CalendarFragment) AppStart.mainActivity().pagerAdapter.fragments.get(0);
    }

    @Test
    public void showsTodayWithNoDataToastAndOpensTheDailyScreenOnATap() throws Exception {
        CalendarFragment home = homeTab();

        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), home.todayDateText.getText().toString());
        // the sample data holds only days around the 2022/2023 year end
        assertEquals("No data Found..", ShadowToast.getTextOfLatestToast());

        home.todayDateText.performClick();
        assertEquals(Daillypanchang.class.getName(), AppStart.nextStarted().getComponent().getClassName());
    }

    @Test
    public void monthCardOpensTheViewerAtItsMonth() throws Exception {
        CalendarFragment home = homeTab();

        home.marchButton.performClick();

        Intent intent = AppStart.nextStarted();
        assertEquals(ViewCalendarActivity.class.getName(), intent.getComponent().getClassName());
        // March is month 3 here, counted from 1, unlike Calendar's zero-based months.
        assertEquals(3, intent.getIntExtra("key", 0));
        assertEquals(1, intent.getIntExtra("data", -1));
    }

    @Test
    public void everyCardAdvancesTheSharedViewModeCycle() throws Exception {
        CalendarFragment home = homeTab();
        List<Intent> sent = AppStart.clickEach(home.januaryButton, home.juneButton, home.decemberButton,
                home.januaryButton);

        // Four clicks give 1, 2, 0, 1, so this tab's counter wraps after 2, while the rashifal
        // tab's counter wraps after 3.
        assertEquals(Arrays.asList(1, 2, 0, 1), sent.stream()
                .map(intent -> intent.getIntExtra("data", -1)).collect(Collectors.toList()));
        // The third click was on December's card, month 12.
        assertEquals(12, sent.get(2).getIntExtra("key", 0));
    }
}
