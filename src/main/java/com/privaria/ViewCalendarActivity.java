package com.privaria;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AudienceNetworkAds;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import base.BaseActivity;

import calendar.ui.CalendarPagerAdapter;

/**
 * Shows one image per month as swipeable pages, opened at the month passed in the "key" extra.
 */
public class ViewCalendarActivity extends BaseActivity {

    public ViewPager calendarPager;
    public ImageButton nextButton, previousButton;
    public ProgressDialog loadingDialog;
    public ImageView backButton;

    /**
     * Keep the order January to December, because onPageScrolled labels page position p as month
     * p+1.
     */
    public String[] assetImageUrls = new String[]{
            "file:///android_asset/jan_img.webp", "file:///android_asset/feb_img.webp",
            "file:///android_asset/mar_img.webp", "file:///android_asset/apr_img.webp",
            "file:///android_asset/may_img.webp", "file:///android_asset/jun_img.webp",
            "file:///android_asset/jul_img.webp", "file:///android_asset/aug_img.webp",
            "file:///android_asset/sep_img.webp", "file:///android_asset/oct_img.webp",
            "file:///android_asset/nov_img.webp", "file:///android_asset/dec_2023_img.webp"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_calendar);

        calendarPager = findViewById(R.id.viewpager);
        nextButton = findViewById(R.id.next);
        previousButton = findViewById(R.id.back);
        CalendarPagerAdapter adapter = new CalendarPagerAdapter(this, assetImageUrls);
        // The extra is a 1-based month, so "key" 3 opens page 2, which is March. getExtras() must
        // not be null here. ViewPager clamps an out-of-range index to the first or last page.
        int index = getIntent().getExtras().getInt("key") - 1;
        TextView pageNumberText = findViewById(R.id.textposition);
        TextView monthYearText = findViewById(R.id.time_update);

        calendarPager.setAdapter(adapter);
        calendarPager.setCurrentItem(index);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading ads..");

        backButton = findViewById(R.id.backbutton);

        AudienceNetworkAds.initialize(ViewCalendarActivity.this);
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

            // Closing the ad is what ends this screen after back showed it. No new ad is loaded,
            // since the screen is leaving.
            @Override
            public void onInterstitialAdClosed() {
                finish();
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

        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int p, float v, int i1) {
                // Shows a 1-based page number, for example "3/12" on the March page. Each label
                // pairs a month string with 2023. A position above 11 leaves the previous label in
                // place.
                pageNumberText.setText(String.valueOf(p + 1) + "/" + adapter.imageUrls.length);
                if (p == 0) {
                    monthYearText.setText(new StringBuilder().append(getString(R.string.jan)).append(" 2023").toString());
                } else if (p == 1) {
                    monthYearText.setText(new StringBuilder().append(getString(R.string.feb)).append(" 2023").toString());
                } else if (p == 2) {
                    monthYearText.setText(new StringBuilder().append(getString(R.string.mar)).append(" 2023").toString());
                } else if (p == 3) {
                    monthYearText.setText(new StringBuilder().append(getString(R.string.apr)).append(" 2023").toString());
                } else if (p == 4) {
                    monthYearText.setText(new StringBuilder().append(getString(R.string.may)).append(" 2023").toString());
                } else if (p == 5) {
                    monthYearText.setText(new StringBuilder().append(getString(R.string.jun)).append(" 2023").toString());
                } else if (p == 6) {
                    monthYearText.setText(new StringBuilder().append(getString(R.string.july)).append(" 2023").toString());
                } else if (p == 7) {
                    monthYearText.setText(new StringBuilder().append(getString(R.string.aug)).append(" 2023").toString());
                } else if (p == 8) {
                    monthYearText.setText(new StringBuilder().append(getString(R.string.sep)).append(" 2023").toString());
                } else if (p == 9) {
                    monthYearText.setText(new StringBuilder().append(getString(R.string.oct)).append(" 2023").toString());
                } else if (p == 10) {
                    monthYearText.setText(new StringBuilder().append(getString(R.string.nov)).append(" 2023").toString());
                } else if (p == 11) {
                    monthYearText.setText(new StringBuilder().append(getString(R.string.dec)).append(" 2023").toString());
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }


        };
        calendarPager.addOnPageChangeListener(pageListener);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works the same as onBackPressed. With an ad ready, a two-second dialog that a
                // touch outside cannot dismiss comes first, and the screen closes when the ad
                // does. Otherwise it closes at once. Keep both paths in step.
                if (IronSource.isInterstitialReady()) {
                    loadingDialog.show();
                    loadingDialog.setCanceledOnTouchOutside(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            IronSource.showInterstitial();
                            loadingDialog.dismiss();
                        }
                    }, 2000);
                } else {
                    finish();
                }

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager clamps the target, so next on the last page and previous on the first
                // leave the page unchanged.
                calendarPager.setCurrentItem(calendarPager.getCurrentItem() + 1);
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarPager.setCurrentItem(calendarPager.getCurrentItem() - 1);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Does not call super. The screen leaves only through finish here or after the ad closes.
        if (IronSource.isInterstitialReady()) {
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IronSource.showInterstitial();
                    loadingDialog.dismiss();

                }
            }, 2000);
        } else {
            finish();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwarded so IronSource follows this activity's pause and resume.
        IronSource.onPause(ViewCalendarActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(ViewCalendarActivity.this);
    }
}
