/*
 * Lists the two playback states, playing and paused.
 */
package com.veltavo.tianbing.media.service;

public enum PlaybackStatus {
    PLAYING,
    PAUSED
}
