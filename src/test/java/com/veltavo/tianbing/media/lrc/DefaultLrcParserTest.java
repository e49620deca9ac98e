/*
 * Tests getLrcRows on mixed lyric text: a tag line, a line with two time stamps, an untimed line,
 * and lines out of time order. The result must hold only timed rows, sorted by time.
 */
package com.veltavo.tianbing.media.lrc;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/** The audio player shows the lyric line whose time has come; lines must come out in time order. */
public class DefaultLrcParserTest {

    @Test
    public void rowsAreTimedAndSortedAndTagLinesSkipped() {
        // Three timed lines give four rows, because "[00:01.5][01:00.123]副歌" yields one row per
        // stamp; "[ti:歌名]" and the untimed line yield none. The expected times show how stamps are
        // read: "[00:01.5]" is 1500 ms (a one-digit fraction taken as tenths), "[00:05]" is 5000
        // ms, "[00:12.50]" is 12500 ms and "[01:00.123]" is 60123 ms.
        String lrc = "[ti:歌名]\n[00:12.50]第二句\n[00:01.5][01:00.123]副歌\n没有时间的行\n[00:05]第一句";

        List<LrcRow> rows = DefaultLrcParser.getIstance().getLrcRows(lrc);

        assertEquals(4, rows.size());
        assertEquals(1500, rows.get(0).getTime());
        assertEquals("副歌", rows.get(0).getContent());
        assertEquals(5000, rows.get(1).getTime());
        assertEquals(12500, rows.get(2).getTime());
        assertEquals("第二句", rows.get(2).getContent());
        assertEquals(60123, rows.get(3).getTime());
    }
}
