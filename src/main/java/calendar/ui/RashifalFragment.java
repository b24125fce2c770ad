/*
 * Builds the rashifal tab: it looks up the twelve sign cards and gives each one a listener that
 * calls openSign with its sign number. openSign starts MainActivity2 with that number under "key"
 * and the fragment's viewMode under "data", then advances viewMode. The counter belongs to this
 * fragment alone and is separate from CalendarFragment's, which wraps at 3 rather than 4.
 */
package calendar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.privaria.MainActivity2;
import com.privaria.R;

/**
 * Rashifal tab. Each of the twelve sign cards opens the forecast screen with its sign number and
 * the shared viewMode.
 */
public class RashifalFragment extends Fragment {

    // Layout variant handed to the forecast view; cycles 1, 2, 3, 0.
    public int viewMode = 1;

    /**
     * Null until onCreateView looks them up; they are used only there, to attach listeners.
     */
    public CardView meshCard;
    public CardView vrishabhaCard;
    public CardView mithunCard;
    public CardView karkCard;
    public CardView singhCard;
    public CardView kanyaCard;
    public CardView tulaCard;
    public CardView vrichhikCard;
    public CardView dhanuCard;
    public CardView makarCard;
    public CardView kumbhCard;
    public CardView minCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.getArguments().getString("param1");
            this.getArguments().getString("param2");
        }
    }

    /**
     * Each call looks up the cards again and attaches new listeners, while viewMode is kept, since
     * it lives on the fragment and not on the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rashifalframent, container, false);

        this.meshCard = (CardView) view.findViewById(R.id.mesh);
        this.vrishabhaCard = (CardView) view.findViewById(R.id.vishab);
        this.mithunCard = (CardView) view.findViewById(R.id.mithun);
        // singh is looked up before kark here, but each id still goes to its own field; the number
        // each card sends is set by its listener, 4 for kark and 5 for singh.
        this.singhCard = (CardView) view.findViewById(R.id.singh);
        this.karkCard = (CardView) view.findViewById(R.id.kark);
        this.kanyaCard = (CardView) view.findViewById(R.id.kanya);
        this.tulaCard = (CardView) view.findViewById(R.id.tula);
        this.vrichhikCard = (CardView) view.findViewById(R.id.vrichhik);
        this.dhanuCard = (CardView) view.findViewById(R.id.dhanu);
        this.makarCard = (CardView) view.findViewById(R.id.makar);
        this.kumbhCard = (CardView) view.findViewById(R.id.kumbh);
        this.minCard = (CardView) view.findViewById(R.id.min);

        // Sign numbers follow the field order, from 1 for mesh to 12 for min. The viewMode a card
        // sends depends on earlier clicks on any card, not on which card was clicked.
        this.meshCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // RashifalFragment.this hands this fragment to the static openSign, which both
                // reads and updates its viewMode.
                openSign(RashifalFragment.this, 1);
            }
        });

        this.vrishabhaCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openSign(RashifalFragment.this, 2);
            }
        });

        this.mithunCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openSign(RashifalFragment.this, 3);
            }
        });

        this.karkCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openSign(RashifalFragment.this, 4);
            }
        });

        this.singhCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openSign(RashifalFragment.this, 5);
            }
        });

        this.kanyaCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openSign(RashifalFragment.this, 6);
            }
        });

        this.tulaCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openSign(RashifalFragment.this, 7);
            }
        });

        this.vrichhikCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openSign(RashifalFragment.this, 8);
            }
        });

        this.dhanuCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openSign(RashifalFragment.this, 9);
            }
        });

        this.makarCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openSign(RashifalFragment.this, 10);
            }
        });

        this.kumbhCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openSign(RashifalFragment.this, 11);
            }
        });

        this.minCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // openSign passes the number on unchanged, so these twelve literals are the only
                // place the sign numbers are set.
                openSign(RashifalFragment.this, 12);
            }
        });

        // Returns the inflated view with all twelve listeners attached.
        return view;
    }

    /** Opens the forecast for the given sign and cycles [viewMode] through 1, 2, 3, 0. */
    public static void openSign(RashifalFragment fragment, int sign) {
        // Static, and works only through the passed fragment, so any caller holding a fragment
        // opens a sign and advances that fragment's counter.
        Intent intent = new Intent(fragment.getActivity(), MainActivity2.class);
        intent.putExtra("key", sign);
        // viewMode is read before the increment, so the first click sends 1, then 2, 3, 0 and
        // back to 1. Each new fragment instance starts over at 1.
        intent.putExtra("data", fragment.viewMode);
        // From 3 the value becomes 4 and is reset to 0, so it stays in 0..3 as long as it starts
        // in that range.
        fragment.viewMode++;
        if (fragment.viewMode == 4) {
            fragment.viewMode = 0;
        }
        // The activity is started only after the intent is complete and the counter has been
        // updated.
        fragment.startActivity(intent);
    }
}
