// Stand-in for JPush (cn.jpush.android): push needs Jiguang's servers; this device never registers and gets no pushes.
package cn.jpush.android.api;

import android.content.Context;

/** Push entry point: init succeeds locally, there is no registration id and nothing to clear. */
public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debugMode) {
    }

    /** Empty: no push server ever assigned this device an id. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void clearAllNotifications(Context context) {
    }
}
