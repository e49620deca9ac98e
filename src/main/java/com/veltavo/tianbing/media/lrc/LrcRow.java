/*
 * Immutable lyric row ordered by time alone: Long.compare avoids subtraction overflow, and rows
 * with equal times compare equal whatever their text.
 */
package com.veltavo.tianbing.media.lrc;

/**
 * 一行歌词：开始时间（毫秒）与内容
 */
public class LrcRow implements Comparable<LrcRow> {

    private final long time;
    private final String content;

    public LrcRow(long time, String content) {
        this.time = time;
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int compareTo(LrcRow o) {
        return Long.compare(time, o.time);
    }
}
