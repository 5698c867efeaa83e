/*
 * Formats millisecond durations as text: one helper gives hours and minutes, the other a
 * clock-style string. Each shows an hour field only when the duration reaches a full hour.
 */
package time;

public abstract class TimeFormat {
    public static String formatHoursMinutes(long value) {
        if (value == 0) return "0MN";

        String result = "";
        // Hours
        long h = value / 3600000L;
        if (h > 0) {
            value -= (h * 3600000);
            // Example: 5,400,000 ms gives h = 1 and leaves 1,800,000, then m = 30, so the result
            // is "01H30MN". Under an hour, 90,000 ms gives just "01MN".
            result = "" + (h < 10 ? "0" : "") + h + "H";
        }
        // Minutes
        long m = value / 60000L;
        if (m > 0)
            result += "" + (m < 10 ? "0" : "") + m + "MN";
        else
            result += "00MN";

        return result;
    }

    public static String formatClock(long value) {
        if (value == 0) return "00:00";

        String result = "";

        long h = value / 3600000L;
        if (h > 0) {
            // Example: 3,725,000 ms gives "01:02:05"; 65,000 ms gives "01:05", with no hour field.
            value -= (h * 3600000);
            result = "" + (h < 10 ? "0" : "") + h + ":";
        }
        long m = value / 60000L;
        if (m > 0) {
            value -= (m * 60000);
            result += "" + (m < 10 ? "0" : "") + m + ":";
        } else
            result += "00:";

        long s = value / 1000;
        if (s > 0)
            result += "" + (s < 10 ? "0" : "") + s;
        else
            result += "00";

        return result;
    }
}
