/*
 * A single handler installed as the process default; it reports each uncaught throwable and then
 * passes it to the handler that was the default before.
 */
package com.veltavo.tianbing.app.utils.other;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Reports an uncaught exception to the crash report, then lets the handler that was installed
 * before it end the process as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Skipping a second install keeps the saved handler from becoming this one, which would
        // make it call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The report is posted before the earlier handler runs, since that handler normally ends
        // the process.
        CrashReport.postCatchedException(throwable);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }
}
