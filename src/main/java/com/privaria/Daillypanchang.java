/*
 * Shows one day's panchang, starting from today, and steps one day back or forward with the arrow
 * buttons. onCreate binds the views, starts the IronSource interstitial SDK and a PanchangLoader,
 * then draws today through showPanchang. The fields calendar, dateKey and fullDate are shared with
 * the arrow listeners. Each listener moves calendar, rewrites both strings, and only then calls
 * showPanchang, which reads fullDate from the field. Every arrow tap also goes through
 * maybeShowInterstitial, which uses the counter adCounter to decide whether to show an ad.
 */
package com.privaria;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AudienceNetworkAds;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import calendar.ui.MainClickListener;
import calendar.ui.PanchangLoader;
import calendar.ui.PanchangDay;

public class Daillypanchang extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * These are public fields, filled once in onCreate, that showPanchang writes into for every
     * day shown.
     */
    public TextView weekdayText, pakshText, tithiText;
    public TextView sunriseText, sunsetText, moonRiseText, moonSetText;
    public TextView sunRashiText, moonRashiText, nationalDateText, nakshatraText;
    public TextView yogaText, karanaText, abhijitText, durmuhurtaText;
    public TextView dateText;
    public ImageButton nextButton, prevButton;
    public ImageView searchButton, refreshButton, backButton, thumbUpButton;

    public ProgressDialog loadingDialog;
    /**
     * This is the day currently on screen; it starts at the moment the activity is created and
     * only the arrow listeners change it.
     */
    public Calendar calendar = Calendar.getInstance();

    /**
     * dateKey is the lookup key passed to PanchangLoader, and fullDate is the text shown in
     * dateText; both always come from calendar.
     */
    public String dateKey;
    public String fullDate;

    public PanchangLoader panchangLoader;
    public List<PanchangDay> panchangList;

    public int pickerYear;
    public int pickerMonth;
    public int pickerDay;
    public String pickedDateText;

    /**
     * Starts at 1, so the first arrow tap raises it to 2, the value at which maybeShowInterstitial
     * offers an ad.
     */
    public int adCounter = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daillypanchang);

        dateText = (TextView) findViewById(R.id.timeday);
        pakshText = (TextView) findViewById(R.id.paksh);
        weekdayText = (TextView) findViewById(R.id.weakname);
        nationalDateText = (TextView) findViewById(R.id.rastiya);

        abhijitText = (TextView) findViewById(R.id.abhijit);
        durmuhurtaText = (TextView) findViewById(R.id.dumuhurat);
        sunriseText = (TextView) findViewById(R.id.sunrise);
        sunsetText = (TextView) findViewById(R.id.sunset);

        tithiText = (TextView) findViewById(R.id.tithi);
        nakshatraText = (TextView) findViewById(R.id.nakshtra);
        yogaText = (TextView) findViewById(R.id.yog);
        karanaText = (TextView) findViewById(R.id.karan);

        prevButton = (ImageButton) findViewById(R.id.prev);
        nextButton = (ImageButton) findViewById(R.id.nextbutton);
        searchButton = (ImageView) findViewById(R.id.search);
        refreshButton = (ImageView) findViewById(R.id.refresh);
        backButton = (ImageView) findViewById(R.id.back);
        thumbUpButton = (ImageView) findViewById(R.id.thumbup);

        moonRiseText = (TextView) findViewById(R.id.monnrise);
        moonSetText = (TextView) findViewById(R.id.moonset);
        sunRashiText = (TextView) findViewById(R.id.sunrashi);
        moonRashiText = (TextView) findViewById(R.id.moonrashi);


        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading ads..");

        thumbUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is the appUrl string resource with this app's package name appended,
                // opened by whatever app handles ACTION_VIEW for that URI.
                Uri uri = Uri.parse(getString(R.string.appUrl) + getPackageName());

                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);

                Toast.makeText(getApplicationContext(), "Rate us 5 Star ", Toast.LENGTH_SHORT).show();
                startActivity(viewIntent);
            }
        });
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading ads..");

        // Both ad SDKs are initialised before loadInterstitial, so an ad can be ready by the time
        // maybeShowInterstitial checks it.
        AudienceNetworkAds.initialize(Daillypanchang.this);
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");

        IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");

        IronSource.loadInterstitial();

        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
                // Loads the next ad as soon as one closes, so a later maybeShowInterstitial call
                // can find isInterstitialReady true again.
                IronSource.loadInterstitial();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onInterstitialAdClicked() {
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });


        // The key format has no zero padding and a two-digit year, while the display format pads
        // day and month. For example, day 5 of month 3 becomes "5-3-" plus two digits for the key,
        // and "05-03-" plus four digits for the display.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yy");
        SimpleDateFormat fullDateFormat = new SimpleDateFormat("dd-MM-yyyy");

        dateKey = dateFormat.format(calendar.getTime());
        fullDate = fullDateFormat.format(calendar.getTime());

        // The loader is started before the first showPanchang call, which reads from it through
        // loadDays.
        panchangLoader = new PanchangLoader(this);
        panchangLoader.start();

        showPanchang(dateKey);
        searchButton.setOnClickListener(new MainClickListener(this));
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the activity with the same intent, so calendar returns to the current
                // day and adCounter returns to 1.
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Calendar.add carries across month and year ends, so stepping back from the first
                // of a month lands on the last day of the previous month.
                calendar.add(Calendar.DATE, -1);

                // fullDate must be updated before showPanchang runs, because both of its branches
                // write the field value into dateText.
                dateKey = dateFormat.format(calendar.getTime());
                fullDate = fullDateFormat.format(calendar.getTime());
                showPanchang(dateKey);

                maybeShowInterstitial();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendar.add(Calendar.DATE, 1);

                dateKey = dateFormat.format(calendar.getTime());
                fullDate = fullDateFormat.format(calendar.getTime());
                showPanchang(dateKey);

                maybeShowInterstitial();
            }
        });


    }

    /**
     * Fills every view from the first day returned for the key. Any exception, such as an empty or
     * null list, ends in the catch, which shows the date and "--" in every other view.
     */
    public final void showPanchang(String dateKey) {
        // The dateKey parameter shadows the field and is used only for the lookup, while the
        // displayed date comes from the fullDate field.
        try {
            panchangList = panchangLoader.loadDays(dateKey);
            dateText.setText(fullDate);
            // Each line reads the day at DEFAULT_INDEX. A day with a missing or null entry throws
            // here and falls into the catch. Views already filled above are then overwritten with
            // "--".
            pakshText.setText("అనుకూలంగా : " + panchangList.get(DEFAULT_INDEX).paksh);
            weekdayText.setText(panchangList.get(DEFAULT_INDEX).weekdayTitle + " : " + panchangList.get(DEFAULT_INDEX).weekday);
            nationalDateText.setText(panchangList.get(DEFAULT_INDEX).nationalDate);
            abhijitText.setText(panchangList.get(DEFAULT_INDEX).abhijit);
            durmuhurtaText.setText(panchangList.get(DEFAULT_INDEX).durmuhurta);
            sunriseText.setText(panchangList.get(DEFAULT_INDEX).sunrise);
            sunsetText.setText(panchangList.get(DEFAULT_INDEX).sunset);
            moonRiseText.setText(panchangList.get(DEFAULT_INDEX).moonRise);
            moonSetText.setText(panchangList.get(DEFAULT_INDEX).moonSet);
            sunRashiText.setText(panchangList.get(DEFAULT_INDEX).sunRashi);
            moonRashiText.setText(panchangList.get(DEFAULT_INDEX).moonRashi);
            tithiText.setText(panchangList.get(DEFAULT_INDEX).tithi);
            nakshatraText.setText(panchangList.get(DEFAULT_INDEX).nakshatra);
            yogaText.setText(panchangList.get(DEFAULT_INDEX).yoga);
            karanaText.setText(panchangList.get(DEFAULT_INDEX).karana);
        } catch (Exception ignore) {
            dateText.setText(fullDate);
            pakshText.setText("--");
            weekdayText.setText("--");
            nationalDateText.setText("--");
            abhijitText.setText("--");
            durmuhurtaText.setText("--");
            sunriseText.setText("--");
            sunsetText.setText("--");
            moonRiseText.setText("--");
            moonSetText.setText("--");
            sunRashiText.setText("--");
            moonRashiText.setText("--");
            tithiText.setText("--");
            nakshatraText.setText("--");
            yogaText.setText("--");
            karanaText.setText("--");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the activity lifecycle to IronSource, as its SDK expects from each activity
        // that shows its ads.
        IronSource.onPause(Daillypanchang.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(Daillypanchang.this);
    }

    /**
     * Each tap increments the counter, and 6 wraps to 0, so it cycles through 2, 3, 4, 5, 0, 1. An
     * ad is offered only at 2, which is on the 1st, 7th, 13th tap and so on. If no ad is ready at
     * that moment, that cycle passes without one.
     */
    public void maybeShowInterstitial() {
        adCounter++;
        if (adCounter == 6) {
            adCounter = 0;
        }
        if (adCounter == 2) {
            if (IronSource.isInterstitialReady()) {
                // Shows the dialog for 2000 ms before the ad. Touches outside cannot dismiss it
                // during that wait. The Handler is created on the UI thread, so the runnable also
                // runs there.
                loadingDialog.show();
                loadingDialog.setCanceledOnTouchOutside(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IronSource.showInterstitial();
                        loadingDialog.dismiss();

                    }
                }, 2000);
            }
        }
    }
}
