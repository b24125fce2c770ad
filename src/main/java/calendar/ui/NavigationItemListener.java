package calendar.ui;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.privaria.MainActivity;

// Navigation view callback bound to the main activity
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Fixed at construction, so each listener serves exactly one main activity.
     */
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    /** The drawer's items are the tabs in tab order: shows the chosen tab and closes the drawer. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        activity.viewPager.setCurrentItem(item.getOrder());
        activity.drawerLayout.closeDrawer(activity.navigationView);
        return true;
    }
}
