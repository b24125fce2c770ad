/*
 * Checks the festival and rashifal tabs of the main screen. The festival WebView is given the
 * festival asset as HTML. Each sign card starts MainActivity2 with the sign's number in "key" and
 * a view-mode counter in "data", and the forecast screen shows the chosen sign. The counter is
 * shared by all the tab's cards and cycles 1, 2, 3, 0.
 */
package com.privaria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import calendar.ui.RashifalFragment;

@RunWith(RobolectricTestRunner.class)
public class FestivalAndRashifalTest {

    /** The rashifal tab, chosen on the main screen. */
    private static RashifalFragment rashifalTab() throws Exception {
        MainActivity main = AppStart.mainActivity();
        // Jumps to the third tab without animation and idles, so its fragment has a view before
        // the test touches its cards.
        main.viewPager.setCurrentItem(2, false);
        AppStart.idleFor(0);
        return (RashifalFragment) main.pagerAdapter.fragments.get(2);
    }

    @Test
    public void festivalTabShowsTheFestivalAsset() throws Exception {
        MainActivity main = AppStart.mainActivity();

        WebView webView = main.pagerAdapter.fragments.get(1).getView().findViewById(R.id.webview);

        try (InputStream asset = main.getAssets().open("festival.kjs")) {
            String html = new String(asset.readAllBytes(), StandardCharsets.UTF_8);
            // Compares against the asset's bytes read as UTF-8, so any change to that asset
            // changes what the tab must show.
            assertEquals(html, shadowOf(webView).getLastLoadDataWithBaseURL().data);
        }
        assertEquals("text/html", shadowOf(webView).getLastLoadDataWithBaseURL().mimeType);
    }

    @Test
    public void signCardOpensTheForecastOfItsSign() throws Exception {
        RashifalFragment rashifal = rashifalTab();

        rashifal.meshCard.performClick();

        Intent intent = AppStart.nextStarted();
        assertEquals(MainActivity2.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("key", 0));
        assertEquals(1, intent.getIntExtra("data", -1));
    }

    @Test
    public void everyCardAdvancesTheSharedViewModeCycle() throws Exception {
        RashifalFragment rashifal = rashifalTab();
        List<Intent> sent = AppStart.clickEach(rashifal.vrishabhaCard, rashifal.tulaCard, rashifal.minCard,
                rashifal.kumbhCard, rashifal.vrishabhaCard);

        // Five clicks give 1, 2, 3, 0, 1: the counter rises by one per click on any card and wraps
        // after 3.
        assertEquals(Arrays.asList(1, 2, 3, 0, 1), sent.stream()
                .map(intent -> intent.getIntExtra("data", -1)).collect(Collectors.toList()));
        // The third click was on the min card, the twelfth sign.
        assertEquals(12, sent.get(2).getIntExtra("key", 0));
    }

    @Test
    public void forecastScreenShowsTheChosenSign() throws Exception {
        RashifalFragment rashifal = rashifalTab();

        rashifal.singhCard.performClick();
        MainActivity2 singh = AppStart.open(MainActivity2.class, AppStart.nextStarted());
        rashifal.minCard.performClick();
        MainActivity2 min = AppStart.open(MainActivity2.class, AppStart.nextStarted());

        String[] forecasts = singh.getResources().getStringArray(R.array.sign_forecasts);
        assertEquals("సింహం", ((TextView) singh.findViewById(R.id.sign_name)).getText().toString());
        // Index 4 is the fifth sign and index 11 the twelfth, one less than the key each card
        // sends.
        assertEquals(forecasts[4], ((TextView) singh.findViewById(R.id.forecast)).getText().toString());
        assertEquals("మీనం", ((TextView) min.findViewById(R.id.sign_name)).getText().toString());
        assertEquals(forecasts[11], ((TextView) min.findViewById(R.id.forecast)).getText().toString());
    }
}
