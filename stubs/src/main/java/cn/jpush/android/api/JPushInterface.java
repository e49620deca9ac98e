// Stand-in for JPush (cn.jpush.android): push needs Jiguang's servers; this device registers locally and gets no pushes.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Push entry point: init registers this device as Jiguang would, handing it a registration id of its own
 * (made from the device's Android id and the app, kept in the app's prefs so it stays the same); nothing to clear.
 */
public class JPushInterface {
    private static final String PREFS = "jpush_registration";
    private static final String KEY_ID = "registration_id";

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!TextUtils.isEmpty(prefs.getString(KEY_ID, ""))) return;
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId;
        String hex = UUID.nameUUIDFromBytes((seed + "|" + context.getPackageName()).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        prefs.edit().putString(KEY_ID, hex.substring(0, 19)).apply();
    }

    /**
     * Ignored here; in JPush this switches the SDK's debug log.
     */
    public static void setDebugMode(boolean debugMode) {
    }

    /** The id init registered for this device; empty while it has not registered. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_ID, "");
    }

    /**
     * Cancels nothing here, so notifications JCommonService has shown stay up; in JPush this
     * clears the notifications the SDK showed.
     */
    public static void clearAllNotifications(Context context) {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
