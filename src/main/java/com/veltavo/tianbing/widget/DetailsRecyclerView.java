/*
 * RecyclerView that, at the start of each gesture, tells its parent whether it may take the touch,
 * depending on whether the list can still scroll up.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * List inside the details' like/comment panel: while it can still scroll up it keeps the touch
 * from the sliding panel around it.
 */
public class DetailsRecyclerView extends RecyclerView {

    public DetailsRecyclerView(Context context) {
        super(context);
    }

    public DetailsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The decision is made once, on ACTION_DOWN, and holds for the whole gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // When the list is not at its top, the parent is barred from intercepting, so the
            // gesture scrolls the list. At the top the parent may take the gesture.
            getParent().requestDisallowInterceptTouchEvent(canScrollVertically(-1));
        }
        return super.dispatchTouchEvent(ev);
    }
}
