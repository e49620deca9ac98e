// Stand-in for JCore (cn.jiguang.api): the user's consent switch for Jiguang's data collection.
package cn.jiguang.api.utils;

import android.content.Context;

/** Keeps the consent the app gives; nothing is collected either way. */
public class JCollectionAuth {
    private static volatile boolean auth;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
