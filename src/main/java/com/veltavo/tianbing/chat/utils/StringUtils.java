/*
 * Produces random UUID strings in the standard 36-character hyphenated form.
 */
package com.veltavo.tianbing.chat.utils;

import java.util.UUID;

public class StringUtils {
    public static String get36UUID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }
}
