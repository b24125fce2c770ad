/*
 * Parses the panchang asset once into an in-memory map from date key to days, then answers lookups
 * from that map. start must run before loadDays, or every lookup returns an empty list. A key
 * repeated on several lines collects all its days in one list, in line order.
 */
package calendar.ui;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the panchang data shipped as the asset panchang.txt: one day a line, the lookup key
 * ("d-M-yy", as in "5-3-23") first, then the sixteen fields of PanchangDay, all separated by '|'.
 */
public class PanchangLoader {

    public final Context context;
    public final Map<String, List<PanchangDay>> days = new HashMap<>();

    public PanchangLoader(Context context) {
        this.context = context;
    }

    /** Reads the asset. If it cannot be read, every lookup finds no day. */
    public void start() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("panchang.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // split takes a regex, so the pipe is escaped; split also drops trailing empty
                // fields, so a line ending in empty fields leaves fewer than seventeen values for
                // PanchangDay.
                String[] values = line.split("\\|");
                days.computeIfAbsent(values[0], key -> new ArrayList<>()).add(new PanchangDay(values));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Every day with this key, or an empty list when the data has none. */
    public List<PanchangDay> loadDays(String dateKey) {
        List<PanchangDay> found = days.get(dateKey);
        return found != null ? found : new ArrayList<>();
    }
}
