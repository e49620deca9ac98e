/*
 * Keeps one lazily created ThreadManager around a cached thread pool, reached through getIO, and
 * runs Callables on that pool. async posts the result, or any Throwable including errors, to a
 * main-looper Handler, so callbacks run on the main thread. With a null callback the task simply
 * runs.
 */
package com.veltavo.core.utils;

import android.os.Handler;
import android.os.Looper;

import com.lzh.easythread.AsyncCallback;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared background executors; results are delivered on the main thread. */
public final class ThreadManager {

    private static volatile ThreadManager sIO;

    private final ExecutorService mExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private ThreadManager(ExecutorService executor) {
        mExecutor = executor;
    }

    /** The executor for disk and database work. */
    public static ThreadManager getIO() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // instance is published, and the inner check stops two threads from both creating one.
        if (sIO == null) {
            synchronized (ThreadManager.class) {
                if (sIO == null) {
                    // A cached pool creates threads as needed and reuses idle ones, so tasks run
                    // in parallel with no fixed thread limit.
                    sIO = new ThreadManager(Executors.newCachedThreadPool());
                }
            }
        }
        return sIO;
    }

    /**
     * Runs the task in the background and hands its result, or the exception it threw, to the
     * callback on the main thread.
     */
    public <T> void async(Callable<T> task, AsyncCallback<T> callback) {
        mExecutor.execute(() -> {
            try {
                T result = task.call();
                if (callback != null) {
                    mMainHandler.post(() -> callback.onSuccess(result));
                }
            } catch (Throwable t) {
                if (callback != null) {
                    mMainHandler.post(() -> callback.onFailed(t));
                }
            }
        });
    }
}
