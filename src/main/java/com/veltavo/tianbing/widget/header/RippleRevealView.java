/*
 * Paints a filled circle that grows from the view's centre. startCircularRevealAnim drives mRadius
 * through a ValueAnimator and onDraw paints it. setVisibility cancels the animator and clears the
 * radius whenever the view is hidden, so the next reveal starts from nothing.
 */
package com.veltavo.tianbing.widget.header;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Fills itself with a circle that grows from the centre to the corners ({@link
 * #startCircularRevealAnim()}), the backdrop of the "refresh done" tip in the refresh headers.
 */
public class RippleRevealView extends View {
    private static final long DURATION_MS = 400;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * At 0 nothing is drawn.
     */
    private float mRadius;
    private ValueAnimator mAnimator;

    public RippleRevealView(Context context) {
        this(context, null);
    }

    public RippleRevealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fill colour until setColor is called.
        mPaint.setColor(0xFFFF6A8E);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /** Shows the view and grows the circle until it covers the whole view. */
    public void startCircularRevealAnim() {
        // Cancelling first keeps an earlier run from writing mRadius while this run is going.
        if (mAnimator != null) mAnimator.cancel();
        setVisibility(VISIBLE);
        // Half the diagonal reaches the corners from the centre, so a 200×100 view needs
        // hypot(100, 50) ≈ 111.8. Before layout the size is 0, so the end value is held at no less
        // than 1.
        float max = (float) Math.hypot(getWidth() / 2f, getHeight() / 2f);
        mAnimator = ValueAnimator.ofFloat(0f, Math.max(1f, max));
        mAnimator.setDuration(DURATION_MS);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(a -> {
            mRadius = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Recomputed at the end, so the circle still fills the view if its size changed
                // during the run.
                mRadius = (float) Math.hypot(getWidth() / 2f, getHeight() / 2f);
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The radius is reset after cancel(), because cancelling fires onAnimationEnd. Without the
        // reset, the full radius would stay set for the next reveal.
        if (visibility != VISIBLE) {
            if (mAnimator != null) mAnimator.cancel();
            mRadius = 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRadius > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mRadius, mPaint);
        }
    }
}
