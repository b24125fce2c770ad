/*
 * Starts ViewCalendarActivity from its card with 1 under "key" and the fragment's current viewMode
 * under "data".
 */
package calendar.ui;

import android.content.Intent;
import android.view.View;

import com.privaria.ViewCalendarActivity;

public class JanuaryClickListener implements View.OnClickListener {
    public final CalendarFragment fragment;

    public JanuaryClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ViewCalendarActivity.class);
        intent.putExtra("key", 1);
        // Captured before the shared counter is advanced, so the next click on any month card
        // sends the following value.
        intent.putExtra("data", fragment.viewMode);
        fragment.advanceViewMode();
        fragment.startActivity(intent);
    }
}
