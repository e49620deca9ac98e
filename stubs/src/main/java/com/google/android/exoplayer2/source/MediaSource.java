// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2): something to play: its windows and whether it can be read.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {
    /** Duration of each window in ms, C.TIME_UNSET where unknown. */
    long[] windowDurationsMs();

    /** Why it cannot be read, or null. */
    IOException sourceError();

    /** Video width and height in pixels, 0 where unknown. */
    int[] videoSize();
}
