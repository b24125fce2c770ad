/*
 * Holds one day's sixteen panchang texts as public strings, copied by position from a row already
 * split by PanchangLoader.
 */
package calendar.ui;

/**
 * The panchang of one day: one line of PanchangLoader's asset.
 */
public class PanchangDay {

    public String paksh, weekdayTitle, weekday, nationalDate;
    public String abhijit, durmuhurta, sunrise, sunset;
    public String moonRise, moonSet, sunRashi, moonRashi;
    public String tithi, nakshatra, yoga, karana;

    /** values[0] is the line's key; the sixteen fields follow in the order declared above. */
    public PanchangDay(String[] values) {
        // A row with fewer than seventeen entries throws ArrayIndexOutOfBoundsException at the
        // first missing index; entry 0 is skipped because the loader files the day under it.
        paksh = values[1];
        weekdayTitle = values[2];
        weekday = values[3];
        nationalDate = values[4];
        abhijit = values[5];
        durmuhurta = values[6];
        sunrise = values[7];
        sunset = values[8];
        moonRise = values[9];
        moonSet = values[10];
        sunRashi = values[11];
        moonRashi = values[12];
        tithi = values[13];
        nakshatra = values[14];
        yoga = values[15];
        karana = values[16];
    }
}
