// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2): told the video's size and when its first frame shows.
package com.google.android.exoplayer2.video;

public interface VideoListener {
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onRenderedFirstFrame();
}
