// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2): the windows (here: clip durations in ms) of what is prepared.
package com.google.android.exoplayer2;

public final class Timeline {
    private final long[] windowDurationsMs;

    /**
     * A concrete class built from durations in this stub, unlike ExoPlayer's abstract Timeline.
     */
    public Timeline(long[] windowDurationsMs) {
        this.windowDurationsMs = windowDurationsMs.clone();
    }
}
