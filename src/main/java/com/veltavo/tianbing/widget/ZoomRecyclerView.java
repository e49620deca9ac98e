/*
 * Scaling is purely visual. The pinch listener stores a clamped factor and a focus point, and
 * dispatchDraw applies them to the canvas around the children, while layout and scrolling still
 * run at normal size. Touches go to the scale detector first only while scaling is enabled.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A RecyclerView whose content can be pinched to zoom (1x to 3x) when scaling is enabled.
 */
public class ZoomRecyclerView extends RecyclerView {
    private static final float MAX_SCALE = 3f;
    private final ScaleGestureDetector mScaleDetector;
    private boolean mEnableScale;
    private float mScale = 1f;
    private float mFocusX, mFocusY;

    public ZoomRecyclerView(Context context) {
        this(context, null);
    }

    public ZoomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Factors multiply across callbacks and are clamped to the range 1 to 3: at 2.5, a
                // pinch step of 1.5 would give 3.75, which is kept at 3.
                mScale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                mFocusX = detector.getFocusX();
                mFocusY = detector.getFocusY();
                invalidate();
                return true;
            }
        });
    }

    /** Turns pinch zoom on or off; off resets the scale. */
    public void setEnableScale(boolean enableScale) {
        mEnableScale = enableScale;
        if (!enableScale) {
            mScale = 1f;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mEnableScale) {
            mScaleDetector.onTouchEvent(e);
            // While a pinch is in progress the event is consumed so the list does not also scroll;
            // otherwise it reaches normal RecyclerView handling.
            if (mScaleDetector.isInProgress()) {
                return true;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // At exactly 1 the canvas is left untouched, skipping the save and restore.
        if (mScale == 1f) {
            super.dispatchDraw(canvas);
            return;
        }
        canvas.save();
        canvas.scale(mScale, mScale, mFocusX, mFocusY);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
