/*
 * Gives an ImageSpan's drawable a fixed pixel height. For the centre alignment, the span measures
 * and draws itself instead of using the ImageSpan code. getDrawable loads and sizes the drawable
 * once and caches it; getSize and draw both rely on those bounds. Other alignments use the
 * ImageSpan behaviour with the resized drawable.
 */
package com.veltavo.tianbing.widget.xhsEmotico.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image in a line of text (emoji, picture mark, icon), drawn at the font height and, for
 * alignment 2, centred on the line.
 */
public class NewImageSpan extends ImageSpan {

    /** Vertical alignment value that centres the image on the line. */
    public static final int ALIGN_CENTER = 2;

    private final int mSize;
    private final boolean mKeepRatio;
    /**
     * Cached by the first getDrawable call; the bounds set then are kept for the span's life.
     */
    private Drawable mDrawable;

    /**
     * @param size              image height in px (usually EmojiDisplay.getFontHeight)
     * @param verticalAlignment 0 bottom, 1 baseline, 2 centre
     * @param textSize          used as the height when size is not known (0)
     */
    public NewImageSpan(Context context, int resourceId, int size, int verticalAlignment, int textSize) {
        this(context, resourceId, size, verticalAlignment, textSize, false);
    }

    /**
     * @param keepRatio true to keep the image's width to height ratio; false draws it square
     */
    public NewImageSpan(Context context, int resourceId, int size, int verticalAlignment, int textSize, boolean keepRatio) {
        super(context, resourceId, verticalAlignment);
        // A size of 0 or less falls back to textSize. For example, size 0 with textSize 42 gives a
        // 42 px high image.
        mSize = size > 0 ? size : textSize;
        mKeepRatio = keepRatio;
    }

    @Override
    public Drawable getDrawable() {
        if (mDrawable == null) {
            Drawable d = super.getDrawable();
            if (d == null) {
                return null;
            }
            int h = mSize;
            int w = h;
            if (mKeepRatio && d.getIntrinsicHeight() > 0 && d.getIntrinsicWidth() > 0) {
                // Integer maths: a 120×60 image at height 40 gives width 80. A drawable without an
                // intrinsic size stays square.
                w = h * d.getIntrinsicWidth() / d.getIntrinsicHeight();
            }
            d.setBounds(0, 0, w, h);
            mDrawable = d;
        }
        return mDrawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (d == null) {
            return 0;
        }
        // When fm is null, the caller wants only the width, and that case goes to the superclass.
        if (fm != null && getVerticalAlignment() == ALIGN_CENTER) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int h = d.getBounds().height();
            // Grow the line evenly above and below when the image is taller than the font.
            int extra = Math.max(0, h - fontHeight) / 2;
            // Example: font ascent -30 and descent 8 (height 38) with a 50 px image give extra 6,
            // so the line spans -36 to 14. A shorter image adds nothing and keeps the font's
            // metrics.
            fm.ascent = pfm.ascent - extra;
            fm.descent = pfm.descent + extra;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
            return d.getBounds().right;
        }
        return super.getSize(paint, text, start, end, fm);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        if (getVerticalAlignment() != ALIGN_CENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline, and (descent + ascent) / 2 is the text's middle relative to it, so
        // the image's middle lands there. Example: baseline 100, ascent -30, descent 8 and a 40 px
        // image give 100 - 11 - 20 = 69.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
        // save and restore undo the translation, so text and spans drawn afterwards are not
        // shifted.
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
