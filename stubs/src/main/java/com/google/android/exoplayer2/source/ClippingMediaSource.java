// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2): a part (start..end in microseconds) of another source.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.C;

import java.io.IOException;

public final class ClippingMediaSource implements MediaSource {
    private final MediaSource source;
    private final long startUs;
    private final long endUs;

    public ClippingMediaSource(MediaSource mediaSource, long startPositionUs, long endPositionUs) {
        this.source = mediaSource;
        this.startUs = startPositionUs;
        this.endUs = endPositionUs;
    }

    @Override
    public long[] windowDurationsMs() {
        long inner = source.windowDurationsMs()[0];
        long end = endUs / 1000;
        if (inner != C.TIME_UNSET) {
            end = Math.min(end, inner);
        }
        // A start past the end gives a zero-length window here, unlike ExoPlayer, which fails with
        // an IllegalClippingException.
        return new long[]{Math.max(0, end - startUs / 1000)};
    }

    @Override
    public IOException sourceError() {
        return source.sourceError();
    }

    @Override
    public int[] videoSize() {
        return source.videoSize();
    }
}
