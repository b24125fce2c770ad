package calendar.ui;

import com.google.android.material.navigation.NavigationView;
import com.privaria.MainActivity;

// Navigation view callback bound to the main activity
public final class NavigationItemListener implements NavigationView.a_2 {

    /**
     * Fixed at construction, so each listener serves exactly one main activity.
     */
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }
}
