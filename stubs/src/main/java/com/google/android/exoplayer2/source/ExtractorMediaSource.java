// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2): a media file; its facts come from the platform's MediaMetadataRetriever (no decoding here).
package com.google.android.exoplayer2.source;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class ExtractorMediaSource implements MediaSource {
    private final Uri uri;
    private long durationMs = C.TIME_UNSET;
    private int width;
    private int height;

    private ExtractorMediaSource(Uri uri) {
        this.uri = uri;
        if (sourceError() == null) {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(uri.getPath());
                durationMs = number(r, MediaMetadataRetriever.METADATA_KEY_DURATION, C.TIME_UNSET);
                width = (int) number(r, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, 0);
                height = (int) number(r, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, 0);
            } catch (RuntimeException ignored) {
                // facts stay unknown
            } finally {
                try {
                    r.release();
                } catch (Exception ignored) {
                    // already released
                }
            }
        }
    }

    private static long number(MediaMetadataRetriever r, int key, long unknown) {
        String v = r.extractMetadata(key);
        try {
            return v == null ? unknown : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return unknown;
        }
    }

    @Override
    public long[] windowDurationsMs() {
        return new long[]{durationMs};
    }

    /** Only local files can be read on this device. */
    @Override
    public IOException sourceError() {
        if (!"file".equals(uri.getScheme()) && uri.getScheme() != null) {
            return new IOException("cannot open " + uri);
        }
        File f = new File(uri.getPath());
        return f.isFile() ? null : new FileNotFoundException(f.getPath());
    }

    @Override
    public int[] videoSize() {
        return new int[]{width, height};
    }

    public static final class Factory {
        /**
         * The data source factory is ignored in this stub, unlike ExoPlayer, which reads the media
         * through the data sources it makes.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri);
        }
    }
}
