/*
 * Decides whether the calling process is the app's main one by finding its own pid among the
 * running app processes and comparing that entry's name with the package name.
 */
package com.veltavo.tianbing.app.utils.other;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Tells the app's main process from its helper processes (push, web cores).
 */
public class ProcessUtils {

    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without a process list, and when the own pid is not found in the loop below, the process
        // is treated as the main one.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
