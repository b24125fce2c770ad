/*
 * Pages through twelve month images loaded from app assets, opening at the month given by the
 * launching intent. While the user swipes, a page listener updates a counter and a month label.
 * Leaving the screen goes through an interstitial when one is ready. In that case, the ad's close
 * callback is what finishes the activity; otherwise it finishes at once. The back button and the
 * system back key share this same path.
 */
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

public class ViewCalendarActivity extends BaseActivity {

    public ViewPager calendarPager;
    public ImageButton nextButton, previousButton;
    public ProgressDialog loadingDialog;
    public ImageView backButton;

    /**
     * There are twelve entries, index 0 to 11, matching the twelve position branches in the page
     * listener and the "/12" total it shows.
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
        // The launching intent must carry extras with an int "key" counting from 1. For example,
        // key 3 gives index 2, the third image.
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

        // Requested before the listener below is attached, and loaded only once here, since this
        // listener does not reload after an ad.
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
                // Closing the ad ends the activity, so showing an interstitial from back doubles
                // as the way out.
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires throughout a swipe with the leftmost visible page as
                // position, so both texts change mid-swipe. For example, position 2 shows "3/12"
                // and the mar label. A position outside 0 to 11 leaves the month label unchanged.
                pageNumberText.setText((position + 1) + "/" + adapter.imageUrls.length);
                if (position == 0) {
                    monthYearText.setText(getString(R.string.jan) + " 2023");
                } else if (position == 1) {
                    monthYearText.setText(getString(R.string.feb) + " 2023");
                } else if (position == 2) {
                    monthYearText.setText(getString(R.string.mar) + " 2023");
                } else if (position == 3) {
                    monthYearText.setText(getString(R.string.apr) + " 2023");
                } else if (position == 4) {
                    monthYearText.setText(getString(R.string.may) + " 2023");
                } else if (position == 5) {
                    monthYearText.setText(getString(R.string.jun) + " 2023");
                } else if (position == 6) {
                    monthYearText.setText(getString(R.string.july) + " 2023");
                } else if (position == 7) {
                    monthYearText.setText(getString(R.string.aug) + " 2023");
                } else if (position == 8) {
                    monthYearText.setText(getString(R.string.sep) + " 2023");
                } else if (position == 9) {
                    monthYearText.setText(getString(R.string.oct) + " 2023");
                } else if (position == 10) {
                    monthYearText.setText(getString(R.string.nov) + " 2023");
                } else if (position == 11) {
                    monthYearText.setText(getString(R.string.dec) + " 2023");
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        };
        calendarPager.addOnPageChangeListener(pageListener);

        // If an ad is ready, a 2000 ms dialog is shown first and the ad's close callback then
        // finishes the activity. If none is ready, the activity finishes right away.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Moves one page from the current item; the page listener updates the counter text
                // as the pager scrolls.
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
        // Same exit path as the back button, without calling super, so either finish or the ad
        // close callback ends the activity.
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
        // Forwards pause and resume to IronSource, as its SDK expects from each activity that
        // shows its ads.
        IronSource.onPause(ViewCalendarActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(ViewCalendarActivity.this);
    }
}
