/*
 * Static statistics hooks that take a Context, an event name and a count; both method bodies are
 * empty.
 */
package com.veltavo.tianbing.app.utils.statistics;

import android.content.Context;

public class StatisticsTool {

    public static void init(Context context) {
    }

    public static void onEvent(Context context, String event, int count) {
    }

}
