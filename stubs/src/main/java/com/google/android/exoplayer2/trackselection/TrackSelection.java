// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2): a chosen track and the factory of such choices.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
