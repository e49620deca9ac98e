/*
 * ViewPager whose swiping is switched on and off from outside through open().
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager of the details' like/comment panel: swiping between its pages works only while the panel
 * is open ({@link #open(boolean)}).
 */
public class DetailsViewPager extends ViewPager {
    /**
     * False until open(true) is called, so a new pager does not turn pages.
     */
    private boolean mOpen;

    public DetailsViewPager(Context context) {
        super(context);
    }

    public DetailsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the panel is open, and so whether swipes turn pages. */
    public void open(boolean open) {
        mOpen = open;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While closed, the pager never intercepts, so touches go on to its children.
        return mOpen && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While closed, touches are not consumed here and never reach the pager's own scrolling.
        return mOpen && super.onTouchEvent(ev);
    }
}
