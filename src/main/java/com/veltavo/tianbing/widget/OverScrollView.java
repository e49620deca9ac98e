/*
 * Forwards two ScrollView hooks to one optional listener: every change of scroll position, tagged
 * with whether a finger was dragging, and every over-scroll request before the superclass handles
 * it. The drag flag is set in onTouchEvent around the call to the superclass, where drag scrolls
 * are applied, so it is true only for scrolls caused by a move event.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolls (and whether a finger moved it) and its over-scrolls to a
 * listener.
 */
public class OverScrollView extends ScrollView {
    /** Scroll callbacks of {@link OverScrollView}. */
    public interface ScrollViewListener {
        void onScrollChanged(android.view.View scrollView, int x, int y, int oldx, int oldy, boolean isTouchMove);

        void overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                          int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
    }

    private ScrollViewListener mListener;
    private boolean mTouchMove;

    public OverScrollView(Context context) {
        super(context);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Set before super.onTouchEvent so that onScrollChanged, run from within that call, sees
        // it. A fling that continues after the finger lifts reports false, because the up event
        // has already cleared the flag.
        mTouchMove = action == MotionEvent.ACTION_MOVE;
        boolean handled = super.onTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouchMove = false;
        }
        return handled;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(this, l, t, oldl, oldt, mTouchMove);
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // The listener only observes. The arguments and the return value still come unchanged from
        // the superclass, so clamping behaves as in a plain ScrollView.
        if (mListener != null) {
            mListener.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                    maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
