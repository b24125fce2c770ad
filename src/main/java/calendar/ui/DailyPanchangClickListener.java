/*
 * Opens the Daillypanchang screen from the calendar tab's daily panchang card, with no extras; it
 * uses only the fragment's activity and its startActivity.
 */
package calendar.ui;

import android.content.Intent;
import android.view.View;

import com.privaria.Daillypanchang;

public class DailyPanchangClickListener implements View.OnClickListener {

    public final CalendarFragment fragment;

    public DailyPanchangClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), Daillypanchang.class);
        fragment.startActivity(intent);
    }
}
