// Stand-in for PLDroidShortVideo (com.qiniu.pili): reads a video file's facts through the platform's MediaMetadataRetriever instead of the native engine.
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;

/** A local media file: duration, size and frames as far as the platform retriever can tell (0 / null otherwise). */
public class PLMediaFile {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private boolean opened;

    public PLMediaFile(String path) {
        try {
            retriever.setDataSource(path);
            opened = true;
        } catch (RuntimeException e) {
            opened = false;
        }
    }

    public long getDurationMs() {
        return number(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public int getVideoWidth() {
        return (int) number(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return (int) number(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    /** The frame at {@code timeMs}; {@code keyFrame} picks the nearest sync frame instead of the exact one. */
    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean keyFrame) {
        if (!opened) {
            return new PLVideoFrame(null);
        }
        int option = keyFrame ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST;
        try {
            return new PLVideoFrame(retriever.getFrameAtTime(timeMs * 1000, option));
        } catch (RuntimeException e) {
            return new PLVideoFrame(null);
        }
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // already released
        }
        opened = false;
    }

    private long number(int key) {
        if (!opened) {
            return 0;
        }
        try {
            String value = retriever.extractMetadata(key);
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
