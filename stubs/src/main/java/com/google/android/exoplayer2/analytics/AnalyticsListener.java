// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2): a listener of playback analytics.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
}
