/*
 * Answers whether the system allows the app's notifications, opens the matching system settings
 * page, and keeps a stored flag for the in-app prompt that asks the user to enable them. open
 * picks the page by Android version and, when that page cannot be started, falls back to
 * PermissionUtil's page.
 */
package com.veltavo.tianbing.app.utils.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.component.app.GlobalContext;

/**
 * Whether the system lets the app post notifications, the way to its system notification page,
 * and whether the in-app prompt to turn them on may still be shown.
 */
public class NotificationPageHelper {

    /** Preference set once the user closed the in-app notification prompt. */
    private static final String KEY_PROMPT_CLOSED = "notification_authority_closed";

    private NotificationPageHelper() {
    }

    /** True when notifications are enabled for the app. */
    public static boolean check(Context context) {
        // A null context counts as notifications disabled.
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the app's system notification settings, or its app details page on old systems. */
    public static void open(Context context) {
        if (context == null) {
            return;
        }
        Intent intent;
        // From Android O the notification settings page takes the package as an extra; older
        // systems only have the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets a non-activity context, such as the application context, start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            PermissionUtil.openPermissionPage(context);
        }
    }

    /** True while the user has not closed the in-app notification prompt. */
    public static boolean checkNotificationAuthority() {
        // Returns the inverse of the stored flag, so it stays true until setNotificationAuthority
        // has written true.
        return !SharedPref.getInstance(GlobalContext.getAppContext()).getBoolean(KEY_PROMPT_CLOSED);
    }

    /** Records that the user closed the in-app notification prompt. */
    public static void setNotificationAuthority() {
        SharedPref.getInstance(GlobalContext.getAppContext()).putBoolean(KEY_PROMPT_CLOSED, true);
    }
}
