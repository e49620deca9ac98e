// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2): a player with no decoder: it keeps the state, windows, position and clock of playback and tells its listeners, drawing nothing.
package com.google.android.exoplayer2;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Playback as a clock: prepare reads the source's windows (clips) and goes READY, or IDLE with an error
 * when the file cannot be read; while playing, the position runs with real time, moves on to the next
 * window at each end and reaches ENDED after the last. Callbacks come on the main thread.
 */
public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private final Runnable windowEnd = this::onWindowEnd;
    private long[] windows = new long[0];
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int window;
    private long basePositionMs;
    private long clockStart;
    private ExoPlaybackException error;
    private TextureView textureView;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    /**
     * The listener is dropped and never called, unlike ExoPlayer, which keeps it and reports
     * analytics events to it.
     */
    public void addAnalyticsListener(AnalyticsListener listener) {
    }

    /**
     * The view frames would be drawn into; nothing is drawn here. A device's renderer gives a shown
     * TextureView its surface; with no GPU here the player gives it one, so it holds a (blank) frame.
     */
    public void setVideoTextureView(TextureView view) {
        textureView = view;
        if (view != null && view.getSurfaceTexture() == null) {
            view.setSurfaceTexture(new SurfaceTexture(0));
        }
    }

    public void prepare(final MediaSource source, boolean resetPosition, boolean resetState) {
        hold();
        windows = source.windowDurationsMs();
        if (resetPosition || window >= windows.length) {
            window = 0;
            basePositionMs = 0;
        }
        error = null;
        setState(STATE_BUFFERING);
        handler.post(() -> {
            if (state != STATE_BUFFERING) {
                return;
            }
            IOException failure = source.sourceError();
            if (failure != null) {
                error = ExoPlaybackException.createForSource(failure);
                setState(STATE_IDLE);
                for (EventListener l : listeners) {
                    l.onPlayerError(error);
                }
                return;
            }
            for (EventListener l : listeners) {
                l.onTimelineChanged(new Timeline(windows), null, TIMELINE_CHANGE_REASON_PREPARED);
                l.onTracksChanged(new TrackGroupArray(), new TrackSelectionArray());
            }
            int[] size = source.videoSize();
            if (size[0] > 0 && size[1] > 0) {
                for (VideoListener l : videoListeners) {
                    l.onVideoSizeChanged(size[0], size[1], 0, 1f);
                    l.onRenderedFirstFrame();
                }
            }
            setState(STATE_READY);
        });
    }

    public void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) {
            return;
        }
        hold();
        playWhenReady = play;
        notifyState();
        run();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public ExoPlaybackException getPlaybackError() {
        return error;
    }

    public void seekTo(long positionMs) {
        seekTo(window, positionMs);
    }

    public void seekTo(int windowIndex, long positionMs) {
        hold();
        // An out-of-range window index is clamped into range here, unlike ExoPlayer, which throws
        // IllegalSeekPositionException for an index outside a non-empty timeline.
        window = Math.max(0, windows.length == 0 ? windowIndex : Math.min(windowIndex, windows.length - 1));
        basePositionMs = Math.max(0, positionMs);
        for (EventListener l : listeners) {
            l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        if (state == STATE_ENDED) {
            setState(STATE_READY);
        }
        for (EventListener l : listeners) {
            l.onSeekProcessed();
        }
        run();
    }

    public long getCurrentPosition() {
        long pos = basePositionMs;
        if (running()) {
            pos += SystemClock.elapsedRealtime() - clockStart;
        }
        long d = getDuration();
        return d == C.TIME_UNSET ? pos : Math.min(pos, d);
    }

    public long getContentPosition() {
        return getCurrentPosition();
    }

    /** Duration of the current window, C.TIME_UNSET when unknown. */
    public long getDuration() {
        return window < windows.length ? windows[window] : C.TIME_UNSET;
    }

    public int getCurrentWindowIndex() {
        return window;
    }

    /** Local files are wholly available once prepared. */
    public int getBufferedPercentage() {
        return state == STATE_READY || state == STATE_ENDED ? 100 : 0;
    }

    public int getAudioSessionId() {
        return 0;
    }

    public void release() {
        hold();
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
        listeners.clear();
        videoListeners.clear();
        textureView = null;
    }

    private boolean running() {
        return playWhenReady && state == STATE_READY;
    }

    /** Stops the clock, keeping the position it reached. */
    private void hold() {
        if (running()) {
            basePositionMs = getCurrentPosition();
            clockStart = SystemClock.elapsedRealtime();
        }
        handler.removeCallbacks(windowEnd);
    }

    /** Starts the clock if playing, with the end of the current window due. */
    private void run() {
        handler.removeCallbacks(windowEnd);
        if (running()) {
            clockStart = SystemClock.elapsedRealtime();
            long d = getDuration();
            if (d != C.TIME_UNSET) {
                handler.postDelayed(windowEnd, Math.max(0, d - basePositionMs));
            }
        }
    }

    private void onWindowEnd() {
        hold();
        if (window + 1 < windows.length) {
            window++;
            basePositionMs = 0;
            for (EventListener l : listeners) {
                l.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
            }
            run();
        } else {
            basePositionMs = getDuration();
            setState(STATE_ENDED);
        }
    }

    private void setState(int newState) {
        boolean wasRunning = running();
        if (wasRunning) {
            hold();
        }
        state = newState;
        notifyState();
        if (newState == STATE_READY) {
            run();
        }
    }

    private void notifyState() {
        for (EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
