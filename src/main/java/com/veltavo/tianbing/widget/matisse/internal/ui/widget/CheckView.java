/*
 * Small custom View that draws its whole state in onDraw: the setters store a flag or a number and
 * invalidate, and isChecked decides which one counts, the number in countable mode and the boolean
 * otherwise. Its preferred size is a fixed dp square scaled by screen density.
 */
package com.veltavo.tianbing.widget.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check mark of a media cell: an empty ring, a filled circle with a tick, or (countable)
 * with the item's order number.
 */
public class CheckView extends View {

    /**
     * Sentinel meaning no order number, kept far from any 1-based index.
     */
    public static final int UNCHECKED = Integer.MIN_VALUE;
    private static final int COLOR_CHECKED = 0xFFFF6E8C;
    private static final int SIZE_DP = 24;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private boolean mCountable;
    private boolean mChecked;
    private int mCheckedNum = UNCHECKED;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setCountable(boolean countable) {
        mCountable = countable;
        invalidate();
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    public boolean isChecked() {
        // Countable mode ignores mChecked, so a caller in that mode must set the number, not just
        // the flag.
        return mCountable ? mCheckedNum != UNCHECKED : mChecked;
    }

    /** Order number shown when countable; UNCHECKED for none. */
    public void setCheckedNum(int checkedNum) {
        mCheckedNum = checkedNum;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24 dp at density 3 gives 72 px; resolveSize keeps that unless the parent's spec forces
        // or caps it.
        int size = (int) (SIZE_DP * mDensity);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius leaves a 2 dp margin, e.g. a 72 px view at density 3 gives 36 − 6 = 30 px, so
        // strokes are not cut at the edge.
        float r = Math.min(cx, cy) - 2 * mDensity;
        if (isChecked()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(COLOR_CHECKED);
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setColor(0xFFFFFFFF);
            if (mCountable) {
                mPaint.setTextSize(r);
                mPaint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics fm = mPaint.getFontMetrics();
                // Moving the baseline by half of ascent plus descent puts the number's vertical
                // centre on cy.
                canvas.drawText(String.valueOf(mCheckedNum), cx, cy - (fm.ascent + fm.descent) / 2, mPaint);
            } else {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(2 * mDensity);
                // Tick points are fractions of r, so the mark scales with the view.
                Path tick = new Path();
                tick.moveTo(cx - r / 2, cy);
                tick.lineTo(cx - r / 8, cy + r / 3);
                tick.lineTo(cx + r / 2, cy - r / 3);
                canvas.drawPath(tick, mPaint);
            }
        } else {
            // Unchecked: a filled circle under a thin ring, drawn in two passes with the same
            // paint.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0x33000000);
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(1.5f * mDensity);
            mPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(cx, cy, r, mPaint);
        }
    }
}
