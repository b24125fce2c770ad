/*
 * Builds the calendar tab. It inflates the layout, fills the header texts with the first panchang
 * entry loaded for today, and wires the twelve month cards, the daily panchang card and the date
 * text to other screens. Today's date is formatted twice: a short d-M-yy key for
 * PanchangLoader.loadDays and a dd-MM-yyyy string for display. Each month-card listener is a
 * separate class holding this fragment; each one reads viewMode and then calls advanceViewMode, so
 * every month click shares one counter. The view fields are set in onCreateView and are null
 * before it runs.
 */
package calendar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.privaria.Daillypanchang;
import com.privaria.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarFragment extends Fragment {

    /** Layout variant handed to the month view; cycles 1, 2, 0. */
    public int viewMode = 1;

    /**
     * Filled from element 0 of loadedPanchang in onCreateView; a text keeps its layout default if
     * loading fails before it is reached.
     */
    public TextView sunriseTimeText;
    public TextView sunsetTimeText;
    public TextView todayDateText;
    public TextView dayOfWeekText;
    public TextView pakshaText;
    public TextView nationalDateText;
    public TextView moonriseTimeText;
    public TextView moonsetTimeText;

    /**
     * Each month card gets its own listener class in onCreateView, and all of them share viewMode
     * through this fragment.
     */
    public CardView januaryButton;
    public CardView februaryButton;
    public CardView marchButton;
    public CardView aprilButton;
    public CardView mayButton;
    public CardView juneButton;
    public CardView julyButton;
    public CardView augustButton;
    public CardView septemberButton;
    public CardView octoberButton;
    public CardView novemberButton;
    public CardView decemberButton;
    public CardView dailyPanchangButton;

    /**
     * Result of the loadDays call for today's short key; only element 0 is ever read.
     */
    public List<PanchangDay> loadedPanchang;
    public PanchangLoader panchangLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.getArguments().getString("param1");
            this.getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);

        this.sunriseTimeText = (TextView) view.findViewById(R.id.suryoday);
        this.sunsetTimeText = (TextView) view.findViewById(R.id.suryaasth);
        this.todayDateText = (TextView) view.findViewById(R.id.timeday);
        this.dayOfWeekText = (TextView) view.findViewById(R.id.weakname);
        this.pakshaText = (TextView) view.findViewById(R.id.paksh);
        this.nationalDateText = (TextView) view.findViewById(R.id.rastiya);

        this.januaryButton = (CardView) view.findViewById(R.id.jan);
        this.februaryButton = (CardView) view.findViewById(R.id.feb);
        this.marchButton = (CardView) view.findViewById(R.id.mar);
        this.aprilButton = (CardView) view.findViewById(R.id.apr);
        this.mayButton = (CardView) view.findViewById(R.id.may);
        this.juneButton = (CardView) view.findViewById(R.id.jun);
        this.julyButton = (CardView) view.findViewById(R.id.july);
        this.augustButton = (CardView) view.findViewById(R.id.aug);
        this.septemberButton = (CardView) view.findViewById(R.id.sep);
        this.octoberButton = (CardView) view.findViewById(R.id.oct);
        this.novemberButton = (CardView) view.findViewById(R.id.nov);
        this.decemberButton = (CardView) view.findViewById(R.id.dec);
        this.dailyPanchangButton = (CardView) view.findViewById(R.id.dailly_panchang);

        this.moonriseTimeText = (TextView) view.findViewById(R.id.moonrise2);
        this.moonsetTimeText = (TextView) view.findViewById(R.id.moonset2);

        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time => " + calendar.getTime());
        // For 5 March 2022 this gives "5-3-22", the lookup key, while fullFormat below gives
        // "05-03-2022" for display.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yy");
        String todayShort = dateFormat.format(new Date());
        SimpleDateFormat fullFormat = new SimpleDateFormat("dd-MM-yyyy");
        String todayFull = fullFormat.format(new Date());

        this.panchangLoader = new PanchangLoader(getActivity());
        // start() runs before any lookup. A new loader is built each time the view is created.
        this.panchangLoader.start();
        this.todayDateText.setText(todayFull);

        try {
            // Everything that can fail sits inside this try. An empty list makes get(0) throw, and
            // a null result or any exception from loadDays also lands in the catch. Texts already
            // set before the failure keep their new values.
            this.loadedPanchang = this.panchangLoader.loadDays(todayShort);
            this.sunriseTimeText.setText(this.loadedPanchang.get(0).sunrise);
            // A fixed label is joined to the day's paksh value.
            this.pakshaText.setText("అనుకూలంగా : " + this.loadedPanchang.get(0).paksh);
            this.dayOfWeekText.setText(this.loadedPanchang.get(0).weekdayTitle + " : " + this.loadedPanchang.get(0).weekday);
            this.nationalDateText.setText(this.loadedPanchang.get(0).nationalDate);
            this.sunsetTimeText.setText(this.loadedPanchang.get(0).sunset);
            this.moonriseTimeText.setText(this.loadedPanchang.get(0).moonRise);
            this.moonsetTimeText.setText(this.loadedPanchang.get(0).moonSet);
        } catch (Exception ex) {
            // Only a short toast is shown; the view is still returned with all listeners attached
            // below.
            Toast.makeText(getActivity(), "No data Found..", Toast.LENGTH_SHORT).show();
        }

        // Tapping the date opens the same Daillypanchang screen as dailyPanchangButton, with no
        // extras.
        this.todayDateText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(CalendarFragment.this.getActivity(), Daillypanchang.class);
                CalendarFragment.this.startActivity(intent);
            }
        });

        // Listeners are attached after the data load, so they are wired even when loading failed.
        this.januaryButton.setOnClickListener(new JanuaryClickListener(this));
        this.februaryButton.setOnClickListener(new FebruaryClickListener(this));
        this.marchButton.setOnClickListener(new MarchClickListener(this));
        this.aprilButton.setOnClickListener(new AprilClickListener(this));
        this.mayButton.setOnClickListener(new MayClickListener(this));
        this.juneButton.setOnClickListener(new JuneClickListener(this));
        this.julyButton.setOnClickListener(new JulyClickListener(this));
        this.augustButton.setOnClickListener(new AugustClickListener(this));
        this.septemberButton.setOnClickListener(new SeptemberClickListener(this));
        this.octoberButton.setOnClickListener(new OctoberClickListener(this));
        this.novemberButton.setOnClickListener(new NovemberClickListener(this));
        this.decemberButton.setOnClickListener(new DecemberClickListener(this));
        this.dailyPanchangButton.setOnClickListener(new DailyPanchangClickListener(this));

        return view;
    }

    /**
     * Each month listener calls this after putting the current value into its intent. From 2 the
     * value goes to 3 and is reset to 0; from 0 it goes to 1. A value set above 3 from outside
     * would only keep growing and never wrap.
     */
    public void advanceViewMode() {
        this.viewMode++;
        if (this.viewMode == 3) {
            this.viewMode = 0;
        }
    }
}
