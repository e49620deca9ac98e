// Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer): the media engine, without decoding: it opens the source, then keeps the clock of playback and tells its listener.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One engine plays one source. A source opens when it is a readable local file, or an http(s) URL on
 * this machine (loopback) that answers; any other host cannot be reached here and ends in
 * {@code onError(MEDIA_ERROR_IO)}. The duration comes from the platform's MediaMetadataRetriever
 * (0 when it cannot tell); while started, the position runs with real time up to it. Callbacks come on
 * the main thread.
 */
public class GSYVideoBaseManager {
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    public static final int MEDIA_ERROR_IO = -1004;

    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::onEnd;
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    protected Context context;
    private Surface surface;
    private int generation;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private long durationMs;
    private long basePositionMs;
    private long clockStart;

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Where frames would go; nothing is drawn here. */
    public void setDisplay(Surface surface) {
        this.surface = surface;
    }

    /** Opens {@code url} off the main thread; onPrepared or onError follows. */
    public void prepare(final String url, final Map<String, String> header, boolean loop, float speed,
                        boolean cache, File cachePath) {
        // speed, cache and cachePath are ignored in this stub, while GSYVideoPlayer's engine plays
        // at the given speed and can cache the source into cachePath.
        stop();
        final int gen = ++generation;
        looping = loop;
        prepared = false;
        basePositionMs = 0;
        durationMs = 0;
        new Thread(() -> {
            final long duration = open(url, header);
            handler.post(() -> {
                if (gen != generation) {
                    return;
                }
                GSYMediaPlayerListener l = listener;
                if (duration < 0) {
                    if (l != null) {
                        l.onError(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                    }
                    return;
                }
                durationMs = duration;
                prepared = true;
                if (l != null) {
                    l.onPrepared();
                    // This stub reports the whole source as buffered at once, while GSYVideoPlayer
                    // passes on the engine's buffering percentage as it fills.
                    l.onBufferingUpdate(100);
                }
            });
        }, "gsy-prepare").start();
    }

    /** The duration in ms (0 if unknown) when the source opens, -1 when it does not. */
    private static long open(String url, Map<String, String> header) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "file" : uri.getScheme();
        String path = "file".equals(scheme) ? uri.getPath() : url;
        try {
            if ("file".equals(scheme)) {
                if (path == null || !new File(path).isFile()) {
                    return -1;
                }
            } else if ("http".equals(scheme) || "https".equals(scheme)) {
                if (!isLoopback(uri.getHost())) {
                    return -1;
                }
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(3000);
                c.setReadTimeout(3000);
                c.setRequestMethod("HEAD");
                int code = c.getResponseCode();
                c.disconnect();
                if (code >= 400) {
                    return -1;
                }
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            if ("file".equals(scheme)) {
                r.setDataSource(path);
            } else {
                r.setDataSource(url, header == null ? new java.util.HashMap<String, String>() : header);
            }
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d.trim());
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    /** Only names that are loopback as written: no lookup leaves this machine. */
    private static boolean isLoopback(String host) {
        return host != null && (host.equals("localhost") || host.startsWith("127.") || host.equals("::1")
                || host.equals("[::1]"));
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (durationMs > 0 && basePositionMs >= durationMs) {
            basePositionMs = 0;
        }
        playing = true;
        clockStart = SystemClock.elapsedRealtime();
        if (durationMs > 0) {
            handler.postDelayed(end, durationMs - basePositionMs);
        }
    }

    public void pause() {
        if (playing) {
            basePositionMs = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(end);
        }
    }

    public void seekTo(long positionMs) {
        if (!prepared) {
            return;
        }
        boolean was = playing;
        pause();
        basePositionMs = durationMs > 0 ? Math.min(Math.max(0, positionMs), durationMs) : Math.max(0, positionMs);
        if (was) {
            start();
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onSeekComplete();
            }
        });
    }

    public long getCurrentPosition() {
        long pos = basePositionMs + (playing ? SystemClock.elapsedRealtime() - clockStart : 0);
        return durationMs > 0 ? Math.min(pos, durationMs) : pos;
    }

    public long getDuration() {
        return durationMs;
    }

    /** Stops and forgets the source. */
    public void releaseMediaPlayer() {
        stop();
        generation++;
        prepared = false;
        surface = null;
    }

    private void stop() {
        playing = false;
        handler.removeCallbacks(end);
    }

    private void onEnd() {
        playing = false;
        basePositionMs = durationMs;
        if (looping) {
            basePositionMs = 0;
            start();
        } else if (listener != null) {
            listener.onAutoCompletion();
        }
    }
}
