/*
 * Checks how the app starts. The launcher splash screen sets the push library's app id, then
 * starts the main screen and finishes. The main screen shows three titled tabs backed by the
 * calendar, festival and rashifal fragments in that order, and opens on the first.
 */
package com.privaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import calendar.ui.CalendarFragment;
import calendar.ui.FestivalFragment;
import calendar.ui.RashifalFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashSetsUpPushThenOpensMainActivityAndFinishes() throws Exception {
        Activity splash = AppStart.launch();
        // The id is already set once the splash's setup returns, before the main screen's delayed
        // start.
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);

        Intent next = AppStart.nextStarted();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing is read only after the main screen's start has been seen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenShowsThreeTitledTabsOverTheirFragments() throws Exception {
        MainActivity main = AppStart.mainActivity();

        TabLayout tabs = main.tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("\uD83D\uDCC6  పంచాంగం  ", tabs.getTabAt(0).getText().toString());
        assertEquals("\uD83C\uDFA1   పండుగ  ", tabs.getTabAt(1).getText().toString());
        assertEquals(" ♈   జాతకం  ", tabs.getTabAt(2).getText().toString());
        assertTrue(main.pagerAdapter.getItem(0) instanceof CalendarFragment);
        assertTrue(main.pagerAdapter.getItem(1) instanceof FestivalFragment);
        assertTrue(main.pagerAdapter.getItem(2) instanceof RashifalFragment);
        assertEquals(0, main.viewPager.getCurrentItem());
    }
}
