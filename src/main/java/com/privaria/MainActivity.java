/*
 * Home screen that puts three fragments (calendar, festival, rashifal) into a ViewPager linked to
 * a TabLayout. It wires a menu button, a rating button and a navigation drawer to listener
 * classes. onBackPressed does not finish the activity directly; it opens an exit dialog whose
 * buttons are handled by MainDialogClickListener and CancelDialogListener. The adapter holds two
 * parallel lists, fragments and titles, which must be appended in step.
 */
package com.privaria;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import base.BaseActivity;

import calendar.ui.CalendarFragment;
import calendar.ui.FestivalFragment;
import calendar.ui.MainDialogClickListener;
import calendar.ui.CancelDialogListener;
import calendar.ui.MainClickListener;
import calendar.ui.NavigationItemListener;
import calendar.ui.RashifalFragment;
import calendar.ui.TabPagerAdapter;

public class MainActivity extends BaseActivity {

    public static final int DEFAULT_TAB = 0;
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView menuButton;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    @Override
    public void onBackPressed() {
        // Replaces the default back action, so leaving the screen depends on the dialog's
        // listeners. The second MainDialogClickListener argument, 0 for Yes and 1 for Rate Us Now,
        // picks which button's handling that instance performs.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("Do You Want To Exit This App ? ,please Rate us 5 star and exit app");
        MainDialogClickListener yesListener = new MainDialogClickListener(this, 0);
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", yesListener);
        CancelDialogListener cancelListener = CancelDialogListener.INSTANCE;
        builder.setNegativeButton("No", cancelListener);
        MainDialogClickListener rateListener = new MainDialogClickListener(this, 1);
        builder.setNeutralButton("Rate Us Now", rateListener);
        builder.setTitle("Exit App");
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);

        // Each fragment is added together with its title, so index i of titles labels index i of
        // fragments. The order of the adds is the tab order.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter = adapter;
        CalendarFragment fragment = new CalendarFragment();
        adapter.fragments.add(fragment);
        pagerAdapter.titles.add("\uD83D\uDCC6  పంచాంగం  ");

        FestivalFragment festivalFragment = new FestivalFragment();
        pagerAdapter.fragments.add(festivalFragment);
        pagerAdapter.titles.add("\uD83C\uDFA1 " + "  పండుగ  ");

        RashifalFragment rashifalFragment = new RashifalFragment();
        pagerAdapter.fragments.add(rashifalFragment);
        pagerAdapter.titles.add(" ♈ " + "  జాతకం  ");


        viewPager.setAdapter(pagerAdapter);
        // Builds the tabs from the adapter's pages, so this must come after the adapter is set and
        // filled.
        tabLayout.setupWithViewPager(viewPager);

        navigationView = findViewById(R.id.navigation);
        drawerLayout = findViewById(R.id.drawable);
        menuButton = findViewById(R.id.menu);

        ImageView thumbUpButton = findViewById(R.id.ratingbar);

        // The same listener class serves both buttons, with the second argument, 0 or 1, selecting
        // the behaviour.
        thumbUpButton.setOnClickListener(new MainClickListener(this, 0));

        menuButton.setOnClickListener(new MainClickListener(this, 1));

        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
    }
}
