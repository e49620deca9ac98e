// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2): a live stream position that fell out of its window (never thrown: only local files play here).
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class BehindLiveWindowException extends IOException {
}
