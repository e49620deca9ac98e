/*
 * setDrawableEnd sizes the icon from the current text size, so it must be called after the text
 * size is set. It replaces only the end slot and keeps the other compound drawables.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Single-line text view that can show an icon right after its text (a VIP level badge), scaled to
 * the text height.
 */
public class TextViewDrawable extends AppCompatTextView {

    public TextViewDrawable(Context context) {
        super(context);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the drawable {@code resId} at the end of the text; 0 removes it. */
    public void setDrawableEnd(int resId) {
        Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            int height = Math.round(getTextSize());
            int intrinsicH = drawable.getIntrinsicHeight();
            // The width keeps the icon's aspect ratio using integer division: text size 42 and a
            // 60 by 20 icon give height 42 and width 60 * 42 / 20 = 126. Icons with no intrinsic
            // height become square.
            int width = intrinsicH > 0 ? drawable.getIntrinsicWidth() * height / intrinsicH : height;
            drawable.setBounds(0, 0, Math.max(1, width), Math.max(1, height));
            // The padding is a quarter of the text size, so 42 gives 11 (10.5 rounded); removing
            // the icon with 0 leaves the padding unchanged.
            setCompoundDrawablePadding(Math.round(getTextSize() / 4));
        }
        Drawable[] current = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(current[0], current[1], drawable, current[3]);
    }

    /** Removes the end icon. */
    public void reset() {
        setDrawableEnd(0);
    }
}
