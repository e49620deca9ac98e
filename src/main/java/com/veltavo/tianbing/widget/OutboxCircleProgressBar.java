/*
 * Paints a full faint track circle and then an arc over it whose sweep follows the stored
 * progress. setProgress clamps the value and requests a redraw, and onDraw recomputes the oval
 * from the current size and padding each time, so resizing needs no extra handling.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring that shows an upload's progress (0-100) in the outbox.
 */
public class OutboxCircleProgressBar extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public OutboxCircleProgressBar(Context context) {
        this(context, null);
    }

    public OutboxCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 2dp stroke is converted to pixels with the screen density, so a density of 3 gives a
        // 6px ring.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(0x33FFFFFF);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(0xFFFF7D9B);
    }

    /** Sets the progress, clamped to 0-100, and redraws. */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is pulled in by half the stroke width because a stroke is centred on its path;
        // without this the outer half of the ring would be cut off at the view edges.
        float half = mProgressPaint.getStrokeWidth() / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        // The arc starts at -90 degrees, the top, and sweeps clockwise: progress 25 gives 360 * 25
        // / 100 = 90 degrees, a quarter ring.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mProgressPaint);
    }
}
