/*
 * Formats play lengths and positions as clock text. Every overload leads to the long version,
 * which takes milliseconds, clamps negatives to zero and drops fractions of a second.
 */
package com.veltavo.tianbing.utils;

import java.util.Locale;

/**
 * Play time texts: "mm:ss", or "h:mm:ss" from an hour on.
 */
public class PlayTimeUtils {

    private PlayTimeUtils() {
    }

    /** A length in seconds as the server sends it (may have decimals); other text is kept. */
    public static String makeTimeString(String seconds) {
        if (seconds == null || seconds.isEmpty()) {
            return "00:00";
        }
        try {
            // The text is read as seconds and turned into milliseconds. Example: "65.5" gives
            // 65500 ms and then "01:05"; text that is not a number, such as "abc", is returned as
            // it is.
            return makeTimeString((long) (Double.parseDouble(seconds) * 1000));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /** A time in milliseconds. */
    public static String makeTimeString(int millis) {
        // The int is widened to long before the math, so the result is the same as calling the
        // long version.
        return makeTimeString((long) millis);
    }

    /** A time in milliseconds. */
    public static String makeTimeString(long millis) {
        // Negative input shows as "00:00", and partial seconds are cut off rather than rounded.
        // Example: 1999 ms shows as "00:01".
        long total = Math.max(0, millis) / 1000;
        long hours = total / 3600;
        long minutes = total / 60 % 60;
        long secs = total % 60;
        // Example: 3725000 ms is 3725 s, which is 1 h, 2 min and 5 s, shown as "1:02:05".
        // Locale.US keeps the digits ASCII on every device.
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /** A play position in milliseconds. */
    public static String getTimeStr(int millis) {
        return makeTimeString((long) millis);
    }
}
