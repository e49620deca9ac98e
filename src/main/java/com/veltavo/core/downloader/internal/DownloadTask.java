/*
 * Runs one download on a worker thread. It claims the request by switching it from QUEUED to
 * RUNNING under the queue's lock. It then compares the stored record with the file on disk to
 * choose between finishing at once, resuming from the file's length or starting over, and streams
 * the HTTP body into the file. The record and the request's byte counters are saved through the
 * queue's persist before streaming and at most every 300 ms during it; a false result from persist
 * ends the task with no callback. Every other ending goes through complete or fail, which leave it
 * to the queue's finish whether listeners are told.
 */
package com.veltavo.core.downloader.internal;

import android.os.SystemClock;

import com.veltavo.core.downloader.Error;
import com.veltavo.core.downloader.Status;
import com.veltavo.core.downloader.database.DownloadModel;
import com.veltavo.core.downloader.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Transfers one request over HTTP into its file. A file left by an earlier attempt is continued
 * with a Range request when its record says it is unfinished.
 */
class DownloadTask implements Runnable {

    /**
     * Minimum gap between saved and delivered progress updates, so the record is not written for
     * every 8 KB buffer.
     */
    private static final long PROGRESS_INTERVAL_MS = 300;

    private final DownloadRequest mRequest;
    private final DownloadRequestQueue mQueue;

    DownloadTask(DownloadRequest request, DownloadRequestQueue queue) {
        mRequest = request;
        mQueue = queue;
    }

    @Override
    public void run() {
        // The check and the change share the queue's lock, so a request that is no longer QUEUED,
        // for example cancelled or already taken by another worker, is left alone and runs only
        // once.
        synchronized (mQueue) {
            if (mRequest.getStatus() != Status.QUEUED) {
                return;
            }
            mRequest.setStatus(Status.RUNNING);
        }
        mRequest.deliverStartOrResume();
        File dir = new File(mRequest.getDirPath());
        dir.mkdirs();
        File file = new File(dir, mRequest.getFileName());
        // Null when no record exists for this id yet.
        DownloadModel model = mQueue.getDatabase().find(mRequest.getDownloadId());
        // A record marked complete whose file still has exactly the recorded size needs no network
        // call. With a total of 5000, a 5000-byte file completes at once, while a 4999-byte file
        // falls through and is fetched again from 0.
        if (model != null && model.getComplete() == 1 && model.getTotalBytes() > 0
                && file.length() == model.getTotalBytes()) {
            complete(model);
            return;
        }
        // Resuming needs an unfinished record and an existing file; no record, or a complete
        // record with a wrong-sized file, restarts at 0.
        long existing = model != null && model.getComplete() != 1 && file.isFile() ? file.length() : 0L;
        // A restart begins from an empty file, so no stale bytes remain before the new body.
        if (existing == 0L) {
            file.delete();
        }
        if (model == null) {
            model = new DownloadModel();
            model.setId(mRequest.getDownloadId());
        }
        // The record is refreshed from the request on every run and stays marked unfinished until
        // complete sets it to 1.
        model.setUrl(mRequest.getUrl());
        model.setDirPath(mRequest.getDirPath());
        model.setFileName(mRequest.getFileName());
        model.setType(mRequest.getType());
        model.setTitle(mRequest.getTitle());
        model.setExtField(mRequest.getExtField());
        model.setComplete(0);

        HttpURLConnection connection = null;
        long downloaded = existing;
        try {
            connection = (HttpURLConnection) new URL(mRequest.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            if (existing > 0) {
                // Asks only for the bytes after those already on disk; a 4000-byte file sends
                // bytes=4000-.
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            int code = connection.getResponseCode();
            long total;
            boolean append;
            // 206 means the range was honoured, so the body is appended. The total comes from
            // Content-Range, or else from the existing bytes plus this body's length.
            if (code == HttpURLConnection.HTTP_PARTIAL) {
                append = true;
                total = totalFromContentRange(connection.getHeaderField("Content-Range"),
                        existing + contentLength(connection));
            } else if (code == HttpURLConnection.HTTP_OK) {
                append = false;
                downloaded = 0;
                total = contentLength(connection);
            } else if (code == 416 && model.getTotalBytes() > 0 && existing == model.getTotalBytes()) {
                model.setDownloadedBytes(existing);
                complete(model);
                return;
            } else {
                // Any other 416 means the stored bytes cannot be resumed, so the file and the
                // saved count are reset and the next attempt starts from scratch.
                if (code == 416) {
                    file.delete();
                    model.setDownloadedBytes(0);
                    mQueue.persist(mRequest, model);
                }
                // Failures from an HTTP status pass true and the code, unlike the false and 0
                // passed for exceptions below.
                fail(new Error(true, code, connection.getResponseMessage()));
                return;
            }
            model.setTotalBytes(total);
            model.setDownloadedBytes(downloaded);
            mRequest.setTotalBytes(total);
            mRequest.setDownloadedBytes(downloaded);
            // The record is saved before any byte is written; if persist returns false, the task
            // ends without a callback.
            if (!mQueue.persist(mRequest, model)) {
                return;
            }
            // Starting at 0 makes the first chunk report at once, since uptime is already well
            // past the interval.
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Cancellation is seen only between reads, and the bytes already written stay
                    // in the file.
                    if (mRequest.getStatus() == Status.CANCELLED) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    downloaded += n;
                    mRequest.setDownloadedBytes(downloaded);
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        model.setDownloadedBytes(downloaded);
                        if (!mQueue.persist(mRequest, model)) {
                            return;
                        }
                        mRequest.deliverProgress(downloaded, total);
                    }
                }
            }
            // A body shorter than a known total is treated as a dropped connection and goes to the
            // failure path; when the total is unknown (0), any length is accepted.
            if (total > 0 && downloaded < total) {
                throw new IOException("connection closed at " + downloaded + " of " + total + " bytes");
            }
            model.setDownloadedBytes(downloaded);
            // The total becomes the bytes actually received, which also fills it in when the
            // server sent no length.
            model.setTotalBytes(downloaded);
            mRequest.deliverProgress(downloaded, downloaded);
            complete(model);
        } catch (IOException | RuntimeException e) {
            // A cancelled request gets no error callback, even when the exception came from the
            // cancellation.
            if (mRequest.getStatus() == Status.CANCELLED) {
                return;
            }
            // The saved count is the file's real length, so the next run resumes from what
            // actually reached disk.
            model.setDownloadedBytes(file.isFile() ? file.length() : 0);
            mQueue.persist(mRequest, model);
            fail(new Error(false, 0, String.valueOf(e.getMessage())));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Listeners hear of completion only when both persist and the queue's finish return true.
     */
    private void complete(DownloadModel model) {
        model.setComplete(1);
        if (mQueue.persist(mRequest, model) && mQueue.finish(mRequest, Status.COMPLETED)) {
            mRequest.deliverComplete();
        }
    }

    private void fail(Error error) {
        // The error goes out only when finish accepts the FAILED status.
        if (mQueue.finish(mRequest, Status.FAILED)) {
            mRequest.deliverError(error);
        }
    }

    /** The Content-Length header, 0 when absent. */
    private static long contentLength(HttpURLConnection connection) {
        try {
            // A missing header makes trim throw NullPointerException and a bad number throws
            // NumberFormatException; both land in the catch and give 0, and negative values are
            // clamped to 0.
            return Math.max(0L, Long.parseLong(connection.getHeaderField("Content-Length").trim()));
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /** The size after the slash of {@code bytes a-b/size}, or the fallback. */
    private static long totalFromContentRange(String contentRange, long fallback) {
        if (contentRange != null) {
            int slash = contentRange.lastIndexOf('/');
            if (slash >= 0) {
                try {
                    // For bytes 4000-9999/10000 this parses 10000; an asterisk fails to parse and
                    // the fallback is used.
                    return Long.parseLong(contentRange.substring(slash + 1).trim());
                } catch (NumberFormatException ignored) {
                    // "*": size unknown
                }
            }
        }
        return fallback;
    }
}
