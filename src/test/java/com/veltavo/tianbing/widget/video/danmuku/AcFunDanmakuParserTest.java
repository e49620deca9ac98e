/*
 * Checks that AcFunDanmakuParser turns a JSON array of danmaku into timed, typed and coloured
 * items, and that it drops the entries it cannot use.
 */
package com.veltavo.tianbing.widget.video.danmuku;

import static org.junit.Assert.assertEquals;

import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.parser.android.JSONSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Video and audio screens show the danmaku lists the backend sends ("c": seconds,colour,type,size,user,time; "m": text). */
@RunWith(RobolectricTestRunner.class)
public class AcFunDanmakuParserTest {

    @Test
    public void danmakuAppearAtTheirSecondsAndBrokenItemsAreSkipped() throws Exception {
        // There are four entries: a well-formed scrolling item, one whose c field cannot be split
        // into numbers, one with type 9, and a top-fixed item. Only the first and the last are
        // expected to survive.
        String json = "[{\"c\":\"2.5,16777215,1,25,10000001,1797221465\",\"m\":\"好看\"},"
                + "{\"c\":\"bad\",\"m\":\"坏的\"},{\"c\":\"3,255,9,25,1,1\",\"m\":\"未知类型\"},"
                + "{\"c\":\"0.5,16711680,5,25,10000002,1797221466\",\"m\":\"顶部\"}]";
        AcFunDanmakuParser parser = new AcFunDanmakuParser();
        parser.load(new JSONSource(json));

        List<BaseDanmaku> items = parser.getDanmakus().getCollection();

        assertEquals(2, items.size());
        // The order of the collection is not relied on, so the earlier item is picked by its time:
        // 500 ms against 2500 ms.
        BaseDanmaku first = items.get(0).getTime() < items.get(1).getTime() ? items.get(0) : items.get(1);
        BaseDanmaku second = first == items.get(0) ? items.get(1) : items.get(0);
        assertEquals("顶部", first.text.toString());
        // The first field of c is in seconds and is read as milliseconds: 0.5 gives 500, and 2.5
        // gives 2500.
        assertEquals(500, first.getTime());
        assertEquals(BaseDanmaku.TYPE_FIX_TOP, first.getType());
        // The JSON colour 16711680 is 0xFF0000, and the parser is expected to add full alpha,
        // which gives 0xFFFF0000.
        assertEquals(0xFFFF0000, first.textColor);
        assertEquals("好看", second.text.toString());
        assertEquals(2500, second.getTime());
        assertEquals(BaseDanmaku.TYPE_SCROLL_RL, second.getType());
    }
}
