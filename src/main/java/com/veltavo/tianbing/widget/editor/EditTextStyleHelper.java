/*
 * On API 29 and later it builds drawables, tinted on request, and passes them to the public cursor
 * and handle setters. Older versions get the resource ids written into TextView's private fields
 * by reflection, and there the colours and tint play no part. The highlight is set before either
 * path, so it stays even when the rest fails.
 */
package com.veltavo.tianbing.widget.editor;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Gives an edit field the app's cursor, selection handles and selection highlight.
 */
public class EditTextStyleHelper {

    private EditTextStyleHelper() {
    }

    /**
     * @param cursorColor      colour of the cursor (used when {@code tint})
     * @param leftHandleColor  colour of the left selection handle (used when {@code tint})
     * @param rightHandleColor colour of the right selection handle and the insertion handle
     *                         (used when {@code tint})
     * @param highlightColor   colour of selected text's background, drawn at one-third opacity
     * @param leftHandleRes    drawable of the left selection handle
     * @param rightHandleRes   drawable of the right selection handle and the insertion handle
     * @param cursorRes        drawable of the cursor
     * @param tint             tint the drawables with the colours instead of using them as they are
     * @throws EditTextStyleChangeError when this platform version offers no way to change them
     */
    public static void applyChanges(EditText editText, int cursorColor, int leftHandleColor, int rightHandleColor,
                                    int highlightColor, int leftHandleRes, int rightHandleRes, int cursorRes,
                                    boolean tint) throws EditTextStyleChangeError {
        // Keeps the RGB and sets alpha to 0x55 (85/255, one-third): 0xFF2196F3 becomes 0x552196F3.
        editText.setHighlightColor((highlightColor & 0x00FFFFFF) | 0x55000000);
        if (Build.VERSION.SDK_INT >= 29) {
            editText.setTextCursorDrawable(drawable(editText, cursorRes, cursorColor, tint));
            editText.setTextSelectHandleLeft(drawable(editText, leftHandleRes, leftHandleColor, tint));
            editText.setTextSelectHandleRight(drawable(editText, rightHandleRes, rightHandleColor, tint));
            // The insertion handle reuses the right handle's drawable and colour.
            editText.setTextSelectHandle(drawable(editText, rightHandleRes, rightHandleColor, tint));
            return;
        }
        try {
            // Only resource ids are written, and TextView loads the drawables itself. A missing
            // field or refused access ends in EditTextStyleChangeError.
            Field cursor = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursor.setAccessible(true);
            cursor.setInt(editText, cursorRes);
            Field left = TextView.class.getDeclaredField("mTextSelectHandleLeftRes");
            left.setAccessible(true);
            left.setInt(editText, leftHandleRes);
            Field right = TextView.class.getDeclaredField("mTextSelectHandleRightRes");
            right.setAccessible(true);
            right.setInt(editText, rightHandleRes);
        } catch (NoSuchFieldException | IllegalAccessException | RuntimeException e) {
            throw new EditTextStyleChangeError(e);
        }
    }

    private static Drawable drawable(EditText editText, int res, int color, boolean tint)
            throws EditTextStyleChangeError {
        // A missing drawable throws before its own setter runs, but setters for the drawables
        // before it have already taken effect.
        Drawable drawable = ContextCompat.getDrawable(editText.getContext(), res);
        if (drawable == null) {
            throw new EditTextStyleChangeError(new IllegalArgumentException("no drawable " + res));
        }
        if (tint) {
            // mutate gives this drawable its own state, so the tint doesn't reach other users of
            // the same resource.
            drawable = drawable.mutate();
            // SRC_IN keeps the drawable's shape and alpha and paints it fully in the given colour.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    /** The cursor or handles could not be changed. */
    public static class EditTextStyleChangeError extends Exception {
        public EditTextStyleChangeError(Throwable cause) {
            super(cause);
        }
    }
}
