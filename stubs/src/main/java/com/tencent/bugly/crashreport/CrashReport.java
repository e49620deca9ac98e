// Stand-in for Tencent Bugly's CrashReport (crash-reporting service): reports go to the log, nothing leaves the device.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class CrashReport {

    private static final String TAG = "CrashReport";

    public interface CrashHandleCallback {
        Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack);

        byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack);
    }

    public static class UserStrategy {

        public UserStrategy(Context context) {
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
        }
    }

    /**
     * This only logs; Bugly's initCrashReport starts catching crashes and uploading them.
     */
    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        Log.i(TAG, "crash reporting stays on the device");
    }

    /**
     * This only logs; Bugly uploads the exception.
     */
    public static void postCatchedException(Throwable t) {
        Log.w(TAG, "caught exception", t);
    }

    public static void setUserId(Context context, String userId) {
    }

    public static void setAppVersion(Context context, String version) {
    }

    public static void setAppChannel(Context context, String channel) {
    }
}
