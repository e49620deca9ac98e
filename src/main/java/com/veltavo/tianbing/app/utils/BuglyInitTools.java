/*
 * A single static entry point that runs GlobalAppProxy's main-process set-up with the given
 * context.
 */
package com.veltavo.tianbing.app.utils;

import android.content.Context;

import com.veltavo.tianbing.component.app.GlobalAppProxy;

/**
 * Starts crash reporting once the user has agreed to it; the setup itself is the main process's
 * part of {@link GlobalAppProxy}.
 */
public class BuglyInitTools {

    public static void initBugly(Context context) {
        GlobalAppProxy.getInstance().onCreateMainProcess(context);
    }
}
