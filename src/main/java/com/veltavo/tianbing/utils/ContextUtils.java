/*
 * Static helpers: one returns the app-wide context from GlobalContext, the other looks for a
 * service by class name among those ActivityManager reports as running.
 */
package com.veltavo.tianbing.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.veltavo.tianbing.component.app.GlobalContext;

import java.util.List;

/**
 * The application context and checks on the app's running services.
 */
public class ContextUtils {

    private ContextUtils() {
    }

    public static Context getContext() {
        // Returns the application context, not an activity, so it is not tied to any one screen.
        return GlobalContext.getAppContext();
    }

    /** True when a service of the given class name runs in the app. */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager no service can be checked, so the answer is false.
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every entry; since Android 8.0 the system returns only the
        // caller's own services.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                // The class name is matched exactly, so a short or simple name never matches; a
                // fully qualified name is needed.
                if (info.service != null && info.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }
}
