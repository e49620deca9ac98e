// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2): logs the player's events (nothing to log beyond the state changes here).
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * Logs nothing here, unlike ExoPlayer's EventLogger.
 */
public class EventLogger implements AnalyticsListener {
    public EventLogger(TrackSelector trackSelector) {
    }
}
