/*
 * AppBarLayout behavior that decides, per gesture, whether the view outside the CoordinatorLayout
 * may take the touch stream. On a down event it records the start point and blocks that outer view
 * from intercepting. A move past the touch slop that is mostly horizontal releases the outer view
 * and stops this behavior from intercepting for the rest of the gesture. A mostly vertical move
 * keeps the outer view blocked, and up or cancel releases it and resets the state.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class HorizontalBehavior extends AppBarLayout.Behavior {

    /**
     * The start point and the horizontal flag describe only the current gesture and are reset on
     * each ACTION_DOWN.
     */
    private float startY;
    private float startX;
    private int mTouchSlop;
    private boolean mIsVpDragger;


    public HorizontalBehavior(Context context) {
        super();
        init(context);
    }

    public HorizontalBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        //系统认为是拖动的临界值
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                // Blocking at down time ensures the first moves reach this behavior before any
                // direction is known.
                parent.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, later moves return false directly and never
                // reach the superclass.
                if (mIsVpDragger) {
                    parent.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                float endX = ev.getX();
                float endY = ev.getY();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // With a slop of 24px, a move of dx 30 and dy 10 counts as horizontal. A move of
                // dx 20 and dy 5 passes neither test, so the block set at down time stays.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    parent.getParent().requestDisallowInterceptTouchEvent(false);
                    mIsVpDragger = true;
                    return false;
                }
                if (distanceY > mTouchSlop && distanceY > distanceX) {
                    parent.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                parent.getParent().requestDisallowInterceptTouchEvent(false);
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                parent.getParent().requestDisallowInterceptTouchEvent(false);
                mIsVpDragger = false;
                break;
        }
        // Every path that does not return early defers to AppBarLayout.Behavior's own
        // interception.
        return super.onInterceptTouchEvent(parent, child, ev);
    }
}
