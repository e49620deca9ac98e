// Stand-in for Tiny (com.zxy.tiny): the members this app calls.
package com.zxy.tiny.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Shared background pool that runs compressions (and anything else handed to it). */
public final class CompressExecutor {
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "tiny-compress-" + COUNT.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                }
            });

    private CompressExecutor() {
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
