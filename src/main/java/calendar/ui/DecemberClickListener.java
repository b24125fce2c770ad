/*
 * Starts ViewCalendarActivity from its card with 12 under "key" and the fragment's current
 * viewMode under "data".
 */
package calendar.ui;

import android.content.Intent;
import android.view.View;

import com.privaria.ViewCalendarActivity;

public class DecemberClickListener implements View.OnClickListener {

    public final CalendarFragment fragment;

    public DecemberClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ViewCalendarActivity.class);
        intent.putExtra("data", fragment.viewMode);
        fragment.advanceViewMode();
        // Adding the key after the advance changes nothing, because the data value was already
        // captured above.
        intent.putExtra("key", 12);
        fragment.startActivity(intent);
    }
}
