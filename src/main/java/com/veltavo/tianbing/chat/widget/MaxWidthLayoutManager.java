/*
 * A LinearLayoutManager that measures the RecyclerView from its children as usual but caps the
 * width at maxWidth. Only the four-argument constructor sets maxWidth; the others leave it 0.
 */
package com.veltavo.tianbing.chat.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class MaxWidthLayoutManager extends LinearLayoutManager {
    private int maxWidth;

    public MaxWidthLayoutManager(Context context) {
        super(context);
    }

    public MaxWidthLayoutManager(Context context, int orientation, boolean reverseLayout, int maxWidth) {
        super(context, orientation, reverseLayout);
        this.maxWidth = maxWidth;
    }

    public MaxWidthLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        // Children's bounds plus padding, passed through chooseSize. For example, 500 plus 10 and
        // 10 gives 520 under an AT_MOST 600 spec, and a maxWidth of 400 then cuts it to 400. The
        // cap applies even over an exact spec, and the height is never capped.
        int widthSize = childrenBounds.width() + getPaddingLeft() + getPaddingRight();
        int heightSize = childrenBounds.height() + getPaddingTop() + getPaddingBottom();

        int width = chooseSize(wSpec, widthSize, getMinimumWidth());
        int height = chooseSize(hSpec, heightSize, getMinimumHeight());

        // a maxWidth of 0 means no limit
        width = maxWidth != 0 ? Math.min(width, maxWidth) : width;
        setMeasuredDimension(width, height);
    }
}
