// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2): the tracks of a source (type only).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
