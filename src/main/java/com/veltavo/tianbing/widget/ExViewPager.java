/*
 * Gates both touch entry points on one flag, checked before the superclass is called. While the
 * flag is set the pager neither intercepts gestures from its pages nor consumes a drag itself, so
 * touches reach the children and the page only changes from code.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off ({@link #setNoScroll(boolean)}); pages can still be
 * changed through setCurrentItem.
 */
public class ExViewPager extends ViewPager {
    private boolean mNoScroll = false;

    public ExViewPager(Context context) {
        super(context);
    }

    public ExViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** @param noScroll true to ignore swipe gestures */
    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }
}
