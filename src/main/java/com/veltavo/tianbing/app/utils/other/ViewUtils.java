/*
 * Hit-testing and position helpers for views, each standalone and stateless: one finds which child
 * of a RecyclerView lies under a point, and the other turns a character offset in a TextView into
 * screen pixels. The class is never instantiated.
 */
package com.veltavo.tianbing.app.utils.other;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

/**
 * View geometry helpers.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The child of the list under the point (x, y) in the list's coordinates, or null. When
     * found, {@code result[0]} gets the fraction (0..1) of the child's width left of x.
     */
    public static View findChildByPosition(RecyclerView recyclerView, int x, int y, float[] result) {
        // Walks from the last child to the first, so where children overlap, the one drawn on top
        // wins.
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getChildAt(i);
            // Adding the translation hit-tests a moving child where it is drawn, not where it was
            // laid out.
            float left = child.getLeft() + child.getTranslationX();
            float top = child.getTop() + child.getTranslationY();
            if (x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight()) {
                if (result != null && result.length > 0) {
                    // Zero width gives 0 instead of dividing by zero. Example: left 100, width
                    // 200, x 150 gives 50 / 200 = 0.25.
                    result[0] = child.getWidth() == 0 ? 0f : (x - left) / child.getWidth();
                }
                return child;
            }
        }
        return null;
    }

    /** The centre of the character at {@code index} in screen coordinates, or null without a layout. */
    public static Point getTextPositionInScreen(TextView textView, int index) {
        Layout layout = textView.getLayout();
        // An index equal to the text length is allowed, since the layout accepts the offset just
        // past the last character.
        if (layout == null || index < 0 || index > textView.getText().length()) {
            return null;
        }
        int line = layout.getLineForOffset(index);
        // The caret position just before the character, in layout coordinates.
        float x = layout.getPrimaryHorizontal(index);
        // Vertical midpoint of the character's line.
        int y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2;
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        // Layout coordinates become screen ones: add the view's on-screen origin and its total
        // padding, then subtract the scroll offsets.
        return new Point(
                location[0] + textView.getTotalPaddingLeft() - textView.getScrollX() + (int) x,
                location[1] + textView.getTotalPaddingTop() - textView.getScrollY() + y);
    }
}
