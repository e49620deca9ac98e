package com.veltavo.core.downloader.internal;

import android.content.Context;

import com.veltavo.core.downloader.Status;
import com.veltavo.core.downloader.database.DownloadDatabase;
import com.veltavo.core.downloader.database.DownloadModel;
import com.veltavo.core.downloader.request.DownloadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The requests not yet finished (queued, running, or stopped by an error), run on a few
 * background threads. Completed and cancelled requests leave the queue.
 */
public class DownloadRequestQueue {

    private static final int THREADS = 3;
    private static final DownloadRequestQueue INSTANCE = new DownloadRequestQueue();

    private final List<DownloadRequest> mRequests = new ArrayList<>();
    private final AtomicLong mNextId = new AtomicLong(System.currentTimeMillis());
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(THREADS, r -> {
        Thread t = new Thread(r, "downloader");
        t.setDaemon(true);
        return t;
    });
    private DownloadDatabase mDatabase;
    private Context mAppContext;

    private DownloadRequestQueue() {
    }

    public static DownloadRequestQueue getInstance() {
        return INSTANCE;
    }

    /** Sets up the record store; called once by {@code PRDownloader.initialize}. */
    public synchronized void initialize(Context context, boolean databaseEnabled) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (mDatabase == null || mAppContext != app) {
            mAppContext = app;
            mDatabase = new DownloadDatabase(app, databaseEnabled);
        }
    }

    public synchronized DownloadDatabase getDatabase() {
        if (mDatabase == null) {
            throw new IllegalStateException("PRDownloader.initialize was not called");
        }
        return mDatabase;
    }

    /** A copy of the requests in the queue, in the order they were added. */
    public synchronized List<DownloadRequest> getDownloadRequestList() {
        return new ArrayList<>(mRequests);
    }

    public synchronized int getQueueSize() {
        return mRequests.size();
    }

    public synchronized DownloadRequest find(long downloadId) {
        for (DownloadRequest r : mRequests) {
            if (r.getDownloadId() == downloadId) {
                return r;
            }
        }
        return null;
    }

    /**
     * Queues the request and returns its id. A request for a file that is already in the queue
     * is joined to that one (its listeners are added there) instead of writing the file twice.
     */
    public synchronized long addRequest(DownloadRequest request) {
        for (DownloadRequest r : mRequests) {
            if (r != request && r.getDirPath().equals(request.getDirPath())
                    && r.getFileName().equals(request.getFileName())) {
                r.mergeListeners(request);
                request.setDownloadId(r.getDownloadId());
                if (!isActive(r)) {
                    submit(r);
                }
                return r.getDownloadId();
            }
        }
        if (request.getDownloadId() <= 0) {
            DownloadModel model = getDatabase().findByFile(request.getDirPath(), request.getFileName());
            request.setDownloadId(model != null ? model.getId() : mNextId.incrementAndGet());
        }
        if (!mRequests.contains(request)) {
            mRequests.add(request);
        }
        if (!isActive(request)) {
            submit(request);
        }
        return request.getDownloadId();
    }

    /** Starts again a queued request that stopped with an error. */
    public synchronized void resume(long downloadId) {
        DownloadRequest request = find(downloadId);
        if (request != null && !isActive(request)) {
            submit(request);
        }
    }

    /**
     * Stops the request and drops it from the queue. An unfinished file and its record are
     * deleted; a complete one is kept.
     */
    public synchronized void cancel(long downloadId) {
        DownloadRequest request = find(downloadId);
        if (request != null) {
            request.setStatus(Status.CANCELLED);
            Future<?> future = request.getFuture();
            if (future != null) {
                future.cancel(true);
            }
            mRequests.remove(request);
        }
        DownloadModel model = getDatabase().find(downloadId);
        if (model != null && model.getComplete() != 1) {
            new File(model.getDirPath(), model.getFileName()).delete();
            getDatabase().remove(downloadId);
        } else if (model == null && request != null) {
            new File(request.getDirPath(), request.getFileName()).delete();
        }
    }

    /** Stores the record unless the request was cancelled meanwhile; false when cancelled. */
    synchronized boolean persist(DownloadRequest request, DownloadModel model) {
        if (request.getStatus() == Status.CANCELLED) {
            return false;
        }
        model.setLastModifiedAt(System.currentTimeMillis());
        getDatabase().save(model);
        return true;
    }

    /** Marks the request finished; complete ones leave the queue. False when it was cancelled. */
    synchronized boolean finish(DownloadRequest request, Status status) {
        if (request.getStatus() == Status.CANCELLED) {
            return false;
        }
        request.setStatus(status);
        if (status == Status.COMPLETED) {
            mRequests.remove(request);
        }
        return true;
    }

    private static boolean isActive(DownloadRequest request) {
        return request.getStatus() == Status.QUEUED || request.getStatus() == Status.RUNNING;
    }

    private void submit(DownloadRequest request) {
        request.setStatus(Status.QUEUED);
        request.setFuture(mExecutor.submit(new DownloadTask(request, this)));
    }
}
