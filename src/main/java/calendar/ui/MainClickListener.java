package calendar.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.privaria.Daillypanchang;
import com.privaria.MainActivity;
import com.privaria.R;

import java.util.Calendar;

/**
 * One class serves three buttons. target is cast according to kind, so the kind must match the
 * object passed in.
 */
public final class MainClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * Click callbacks identified by [kind]:
     *  0 → rate-the-app button, 1 → drawer button,
     * 2 → pick-date button on the daily panchang screen.
     */
    public MainClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.target = mainActivity;
    }

    /**
     * kind is always 2 here, so the cast to Daillypanchang in the default branch holds.
     */
    public MainClickListener(Daillypanchang dailyPanchang) {
        this.kind = 2;
        this.target = dailyPanchang;
    }

    /** Routes the click to the behavior selected by [kind] (see constructor). */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: { // rate the app button
                MainActivity activity = (MainActivity) this.target;
                Uri uri = Uri.parse(activity.getString(R.string.appUrl) + activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                Toast.makeText(activity.getApplicationContext(), "Rate us 5 Star ", Toast.LENGTH_SHORT).show();
                activity.startActivity(intent);
                return;
            }
            case 1: { // drawer button
                MainActivity activity = (MainActivity) this.target;
                activity.drawerLayout.openDrawer(activity.navigationView);
                return;
            }
            default: { // pick a date for the daily panchang
                Daillypanchang activity = (Daillypanchang) this.target;
                // Calendar.MONTH is zero-based, like the picker's month, so the
                // picker opens on the activity's current date.
                activity.pickerYear = activity.calendar.get(Calendar.YEAR);
                activity.pickerMonth = activity.calendar.get(Calendar.MONTH);
                activity.pickerDay = activity.calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dp = new DatePickerDialog(
                    activity,
                    new DateSetListener(activity),
                    activity.pickerYear,
                    activity.pickerMonth,
                    activity.pickerDay
                );
                // Selectable range of the picker
                Calendar calendarMax = Calendar.getInstance();
                // The range runs from 1 January 2021 to 31 December 2023. set() keeps
                // the current time of day, so both bounds carry it too.
                calendarMax.set(2023, Calendar.DECEMBER, 31);
                Calendar calendarMin = Calendar.getInstance();
                calendarMin.set(2021, Calendar.JANUARY, 1);
                dp.getDatePicker().setMaxDate(calendarMax.getTimeInMillis());
                dp.getDatePicker().setMinDate(calendarMin.getTimeInMillis());
                dp.show();
            }
        }
    }
}
