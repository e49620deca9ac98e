/*
 * Immutable; AudioPlayerService posts one each second while playing and after each seek, and only
 * when duration is positive.
 */
package com.veltavo.tianbing.media.events;

/**
 * 播放进度事件（毫秒）
 */
public class PlayPositionEvent {

    private final int position;
    private final int duration;

    public PlayPositionEvent(int position, int duration) {
        this.position = position;
        this.duration = duration;
    }

    public int getPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }
}
