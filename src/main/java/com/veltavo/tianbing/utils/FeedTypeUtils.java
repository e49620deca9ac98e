/*
 * Splits feed type codes into those strictly between 200 and 300 and the rest; 200 and 300
 * themselves pass neither test.
 */
package com.veltavo.tianbing.utils;

public class FeedTypeUtils {

    public static boolean getFeedType(int feedType) {
        return feedType > 200 && feedType < 300;
    }
    public static boolean getSweetType(int feedType) {
        return feedType < 200 || feedType > 300;
    }
}
