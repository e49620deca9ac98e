/*
 * Wraps one private preferences file that init opens. It holds stranger-chat counters under keys
 * the caller picks, plus one is_open flag in the same file. init must run before any getter or
 * setter, because each of them reads the static field init sets.
 */
package com.veltavo.tianbing.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat settings kept on the device: the remaining stranger-chat counts and whether an open chat
 * is to be set up again.
 */
public class SharePreferenceManager {

    private static final String FILE_NAME = "chat_preferences";
    private static final String KEY_IS_OPEN = "is_open";

    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setStrangerChat(String key, int count) {
        // apply changes the in-memory value at once and writes the file in the background, so a
        // following getStrangerChat already returns the new count.
        sPreferences.edit().putInt(key, count).apply();
    }

    /** The remaining count, 0 when none is stored. */
    public static int getStrangerChat(String key) {
        return sPreferences.getInt(key, 0);
    }

    public static void setIsOpen(boolean isOpen) {
        sPreferences.edit().putBoolean(KEY_IS_OPEN, isOpen).apply();
    }

    public static boolean getIsOpen() {
        return sPreferences.getBoolean(KEY_IS_OPEN, false);
    }
}
