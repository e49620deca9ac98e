// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2): bandwidth-adaptive track choice.
package com.google.android.exoplayer2.trackselection;

public final class AdaptiveTrackSelection {
    private AdaptiveTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {
        /** @param bandwidthMeter ignored: only local files play here */
        public Factory(Object bandwidthMeter) {
        }
    }
}
