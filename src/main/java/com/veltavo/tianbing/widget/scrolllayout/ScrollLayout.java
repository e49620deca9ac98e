/*
 * Slides a panel vertically by animating its translationY between a covering offset and an away
 * offset derived from its height, and reports progress and end state to one listener. showOrHide
 * picks the other state, and scrollTo animates there from wherever the panel currently is. finish
 * then records the new status and sends the exact final progress. mStatus only changes in finish,
 * so during a slide it still holds the state being left.
 */
package com.veltavo.tianbing.widget.scrolllayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A sliding panel. CLOSED: the panel covers its area (offset {@code minOffset}); OPENED: it has
 * slid away below (the content behind is open); {@link #showOrHide()} slides between the two and
 * reports the progress (0 closed .. 1 opened) and the end state to its listener.
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {
        EXIT, OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        void onChildScroll(int top);

        void onStartScroll(Status status);
    }

    /**
     * Starts as OPENED, so the first showOrHide slides the panel to CLOSED.
     */
    private Status mStatus = Status.OPENED;
    private int mMinOffset;
    private int mMaxOffset;
    private OnScrollChangedListener mListener;
    private ValueAnimator mAnimator;

    public ScrollLayout(Context context) {
        super(context);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Offset of the panel when it covers its area. */
    public void setMinOffset(int minOffset) {
        mMinOffset = minOffset;
    }

    /** Where the panel stops when it has slid away, measured up from its own height (negative: further out). */
    public void setMaxOffset(int maxOffset) {
        mMaxOffset = maxOffset;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    public Status getCurrentStatus() {
        return mStatus;
    }

    /** Slides away at once, without animation. */
    public void setToOpen() {
        // Cancelling makes Android deliver onAnimationEnd to a running slide, so that slide's own
        // finish fires before this one reports OPENED.
        if (mAnimator != null) mAnimator.cancel();
        setTranslationY(openedOffset());
        finish(Status.OPENED);
    }

    /** Slides in when it is away, away when it is in. */
    public void showOrHide() {
        scrollTo(mStatus == Status.OPENED ? Status.CLOSED : Status.OPENED);
    }

    private float openedOffset() {
        // Before layout the height is 0, so the screen height is used; with height 1000 and max
        // offset 200 the open position is 800.
        int h = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        return h - mMaxOffset;
    }

    private void scrollTo(final Status target) {
        // Reversing mid-slide is allowed: the old animator is stopped and the new one starts from
        // the current translation, not from an end point.
        if (mAnimator != null) mAnimator.cancel();
        if (mListener != null) mListener.onStartScroll(mStatus);
        final float from = getTranslationY();
        final float to = target == Status.OPENED ? openedOffset() : mMinOffset;
        mAnimator = ValueAnimator.ofFloat(from, to).setDuration(250);
        mAnimator.addUpdateListener(a -> {
            float y = (float) a.getAnimatedValue();
            setTranslationY(y);
            // Recomputed each frame from the current height. With min offset 0 and an open
            // position of 800, y = 400 reports progress 0.5; a zero range reports 0 instead of
            // dividing by zero.
            float range = openedOffset() - mMinOffset;
            if (mListener != null) {
                mListener.onChildScroll((int) y);
                mListener.onScrollProgressChanged(range == 0 ? 0 : (y - mMinOffset) / range);
            }
        });
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                finish(target);
            }
        });
        mAnimator.start();
    }

    private void finish(Status status) {
        mStatus = status;
        if (mListener != null) {
            mListener.onScrollProgressChanged(status == Status.OPENED ? 1f : 0f);
            mListener.onScrollFinished(status);
        }
    }
}
