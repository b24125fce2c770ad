package calendar.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.privaria.Daillypanchang;

import java.text.SimpleDateFormat;

// Applies the date picked on the daily panchang screen
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    /** The daily panchang screen that owns the date picker. */
    public final Daillypanchang activity;

    public DateSetListener(Daillypanchang activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based; "+ 1" correction for a human-readable month.
        activity.pickedDateText = dayOfMonth + "/" + (month + 1) + "/" + year;
        // set() keeps the calendar's current time of day. Because MainClickListener reads this
        // calendar, the next picker opens on this date.
        activity.calendar.set(year, month, dayOfMonth);
        activity.fullDate = new SimpleDateFormat("dd-MM-yyyy").format(activity.calendar.getTime());
        String shortYear = new SimpleDateFormat("yy").format(activity.calendar.getTime());
        activity.dateText.setText(activity.fullDate);
        // The key uses unpadded day and month with a two-digit year. This is the same form
        // CalendarFragment uses to look up today.
        activity.showPanchang(dayOfMonth + "-" + (month + 1) + "-" + shortYear);
        Toast.makeText(activity, "सिलेक्टेड पंचांग :- " + activity.pickedDateText, Toast.LENGTH_LONG).show();
    }
}
