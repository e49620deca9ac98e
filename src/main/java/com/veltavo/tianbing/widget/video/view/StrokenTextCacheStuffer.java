/*
 * Overrides the outline pass of the simple text stuffer so each line is drawn as a 3px stroke in
 * the danmaku's shadow color.
 */
package com.veltavo.tianbing.widget.video.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SimpleTextCacheStuffer;

/**
 * 描边文字弹幕：先用弹幕的描边色画一圈加粗的轮廓，再画文字。
 */
public class StrokenTextCacheStuffer extends SimpleTextCacheStuffer {

    private static final float STROKE_WIDTH = 3f;

    @Override
    protected void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(STROKE_WIDTH);
        // A shadow color of 0 leaves the paint's current color in place.
        if (danmaku.textShadowColor != 0) paint.setColor(danmaku.textShadowColor);
        // When no line text is given, the whole danmaku text is stroked.
        canvas.drawText(lineText != null ? lineText : danmaku.text.toString(), left, top, paint);
    }
}
