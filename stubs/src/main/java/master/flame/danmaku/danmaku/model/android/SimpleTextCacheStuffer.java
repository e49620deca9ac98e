// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Plain text, one line per "\n", with hooks to change the background, outline and text drawing. */
public class SimpleTextCacheStuffer extends BaseCacheStuffer {

    protected static String[] lines(BaseDanmaku danmaku) {
        return String.valueOf(danmaku.text == null ? "" : danmaku.text).split("\n", -1);
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        float width = 0;
        String[] lines = lines(danmaku);
        for (String line : lines) width = Math.max(width, paint.measureText(line));
        Paint.FontMetrics fm = paint.getFontMetrics();
        danmaku.paintWidth = width + 2 * danmaku.padding;
        danmaku.paintHeight = (fm.descent - fm.ascent) * lines.length + 2 * danmaku.padding;
    }

    /**
     * Unlike DanmakuFlameMaster, which adds an underline when underlineColor is set and a border
     * when borderColor is set, this stub draws neither and always passes false as fromWorkerThread
     * to drawText.
     */
    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint, Paint strokePaint) {
        drawBackground(danmaku, canvas, left, top);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = left + danmaku.padding;
        float y = top + danmaku.padding - fm.ascent;
        for (String line : lines(danmaku)) {
            if (strokePaint != null) drawStroke(danmaku, line, canvas, x, y, strokePaint);
            drawText(danmaku, line, canvas, x, y, paint, false);
            y += fm.descent - fm.ascent;
        }
    }

    /** Nothing by default. */
    protected void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    /** {@code top} is the text baseline. */
    protected void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        canvas.drawText(lineText, left, top, paint);
    }

    /** {@code top} is the text baseline. */
    protected void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint, boolean fromWorkerThread) {
        canvas.drawText(lineText, left, top, paint);
    }
}
