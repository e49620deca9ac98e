/*
 * Opens the app's details page in system settings so the user can grant permissions, and falls
 * back to the settings home screen when that page cannot be started.
 */
package com.veltavo.tianbing.app.utils.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system page where the user grants the app's permissions.
 */
public class PermissionUtil {

    private PermissionUtil() {
    }

    /** The app's details page in system settings, or the settings home when that is missing. */
    public static void openPermissionPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // This second start is not wrapped in a try, so a failure here reaches the caller.
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
