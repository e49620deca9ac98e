// Stand-in for JShare (cn.jiguang.share): its debug log.
package cn.jiguang.share.android.utils;

import android.util.Log;

public class Logger {
    public static void dd(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
