/*
 * Turns a JSON array of AcFun comments into danmaku items. parse walks the array and parseItem
 * converts each object. parseItem returns null for any entry it can't use, so one bad comment is
 * skipped instead of failing the whole list.
 */
package com.veltavo.tianbing.widget.video.danmuku;

import org.json.JSONArray;
import org.json.JSONObject;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.android.JSONSource;

/**
 * AcFun 格式弹幕解析：JSON 数组，每项 {"c":"时间(秒),颜色,类型,字号,用户,发送时间","m":"内容"}。
 * 类型取 1 滚动、4 底部、5 顶部、6 反向滚动，其他类型或格式不对的项跳过。
 */
public class AcFunDanmakuParser extends BaseDanmakuParser {

    @Override
    protected Danmakus parse() {
        Danmakus result = new Danmakus();
        if (!(mDataSource instanceof JSONSource)) return result;
        JSONArray array = ((JSONSource) mDataSource).data();
        if (array == null) return result;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) continue;
            BaseDanmaku danmaku = parseItem(item);
            if (danmaku != null) result.addItem(danmaku);
        }
        return result;
    }

    private BaseDanmaku parseItem(JSONObject item) {
        String c = item.optString("c", "");
        String text = item.optString("m", "");
        String[] values = c.split(",");
        if (values.length < 4 || text.isEmpty()) return null;
        try {
            // Seconds to milliseconds: "12.5" becomes 12500.
            long time = (long) (Float.parseFloat(values[0]) * 1000);
            // Forces full opacity: 16777215 becomes 0xFFFFFFFF.
            int color = (int) (Long.parseLong(values[1]) | 0xFF000000L);
            int type = Integer.parseInt(values[2]);
            float size = Float.parseFloat(values[3]);
            // If the factory gives no item for this type, the comment is dropped.
            BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(type, mContext);
            if (danmaku == null) return null;
            danmaku.setTime(time);
            danmaku.text = text;
            danmaku.textColor = color;
            // 颜色偏暗时用白色描边，否则用黑色
            danmaku.textShadowColor = color <= 0xFF222222 ? 0xFFFFFFFF : 0xFF000000;
            // Sizes are scaled by display density, so 25 becomes 50 at density 2.
            danmaku.textSize = size * mDispDensity;
            return danmaku;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
