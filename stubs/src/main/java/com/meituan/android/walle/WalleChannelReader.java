// Stand-in for Walle (com.meituan.android.walle): the channel written into a signed APK; this build carries no channel.
package com.meituan.android.walle;

import android.content.Context;

/** Reads the channel of the installed package: there is none, so the caller's default (or null) comes back. */
public class WalleChannelReader {
    public static String getChannel(Context context) {
        return getChannel(context, null);
    }

    public static String getChannel(Context context, String defaultChannel) {
        // Walle reads the channel from the APK signing block and falls back to the default only
        // when none is written there.
        return defaultChannel;
    }
}
