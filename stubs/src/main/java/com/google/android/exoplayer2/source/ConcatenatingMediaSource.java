// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2): sources played one after another, one window each.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class ConcatenatingMediaSource implements MediaSource {
    private final MediaSource[] sources;

    public ConcatenatingMediaSource(MediaSource... mediaSources) {
        this.sources = mediaSources.clone();
    }

    @Override
    public long[] windowDurationsMs() {
        long[] all = new long[sources.length];
        for (int i = 0; i < sources.length; i++) {
            all[i] = sources[i].windowDurationsMs()[0];
        }
        return all;
    }

    @Override
    public IOException sourceError() {
        for (MediaSource s : sources) {
            if (s.sourceError() != null) {
                return s.sourceError();
            }
        }
        return null;
    }

    /**
     * Only the first source's size is reported, and {0, 0} when there are no sources; ExoPlayer's
     * own MediaSource has no such method.
     */
    @Override
    public int[] videoSize() {
        return sources.length == 0 ? new int[]{0, 0} : sources[0].videoSize();
    }
}
