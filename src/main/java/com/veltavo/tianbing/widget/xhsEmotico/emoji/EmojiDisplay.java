/*
 * Measures the font of a TextView so emoji images can be sized to match it.
 */
package com.veltavo.tianbing.widget.xhsEmotico.emoji;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Sizes emoji images to the text they sit in.
 */
public class EmojiDisplay {

    /**
     * Height of one line of the view's font (top to bottom), the size an emoji image is drawn at.
     */
    public static int getFontHeight(TextView textView) {
        Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
        // Rounded up so an image of this height never falls short of the line: 23.4 gives 24.
        return (int) Math.ceil(fm.bottom - fm.top);
    }
}
