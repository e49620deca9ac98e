/*
 * Separates checked state from drawing: mProgress, from 0 to 1, drives both the thumb position and
 * the track colour, and setChecked either animates it toward the new state or jumps it there.
 * setCheckedImmediately raises mImmediate and detaches the listener around its own setChecked
 * call, then restores both. That is why the listener is also kept in mListener.
 */
package com.veltavo.tianbing.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * iOS-style on/off switch: a rounded track (pink when on, grey when off) with a white thumb that
 * slides over on {@link #setChecked}, notifying the change listener. {@link #setCheckedImmediately}
 * shows a loaded state: it jumps without the slide and is not reported as a user change.
 */
public class SwitchButton extends CompoundButton {
    private static final int COLOR_ON = 0xFFFF6A8E;
    private static final int COLOR_OFF = 0xFFE1E1E1;
    private static final long SLIDE_MS = 200;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /** 0 = thumb at the left (off), 1 = at the right (on). */
    private float mProgress;
    private ValueAnimator mAnimator;
    private boolean mImmediate;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
        setButtonDrawable(null);
        setBackground(null);
        // Syncs the drawing with any checked state the superclass constructor already applied.
        mProgress = isChecked() ? 1f : 0f;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // A copy is kept because setCheckedImmediately must reattach the listener after detaching
        // it.
        mListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /** Sets the state with no slide animation and without telling the change listener. */
    public void setCheckedImmediately(boolean checked) {
        mImmediate = true;
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(mListener);
        mImmediate = false;
        // Cancelled here as well because setChecked returns early when the state is unchanged,
        // which could leave a slide from an earlier call still running and overwriting mProgress.
        if (mAnimator != null) mAnimator.cancel();
        mProgress = checked ? 1f : 0f;
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        // Compared before super.setChecked changes the state, so a repeat call with the same value
        // neither animates nor redraws.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (!changed) return;
        float target = checked ? 1f : 0f;
        // Views not yet attached jump straight to the end value instead of starting an animation.
        if (mImmediate || !isAttachedToWindow()) {
            mProgress = target;
            invalidate();
            return;
        }
        if (mAnimator != null) mAnimator.cancel();
        // Starting from the current mProgress rather than from 0 or 1 lets a tap during a slide
        // reverse smoothly from wherever the thumb is.
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(SLIDE_MS);
        mAnimator.addUpdateListener(a -> {
            mProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The wanted size is 46 by 28 dp plus padding; resolveSize lets an exact or smaller size
        // from the parent win.
        int w = resolveSize((int) (46 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (28 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        if (right - left <= 0 || height <= 0) return;
        float radius = height / 2f;
        mPaint.setColor(blend(COLOR_OFF, COLOR_ON, mProgress));
        // Alpha is set after the colour because setColor replaces it, so disabled switches draw
        // the track at half opacity. The thumb's later setColor restores full alpha.
        mPaint.setAlpha(isEnabled() ? 255 : 128);
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float inset = height * 0.08f;
        float thumbRadius = radius - inset;
        // The thumb centre runs from left + radius to right - radius. With a 46 by 28 px track,
        // the radius is 14, the travel is 46 - 28 = 18 px and the thumb radius is 14 - 2.24 =
        // 11.76; at progress 0.5 the centre sits 23 px from the left.
        float cx = left + radius + (right - left - 2 * radius) * mProgress;
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }

    private static int blend(int from, int to, float t) {
        // Each 8-bit channel, alpha included, is interpolated linearly: a channel going from 0 to
        // 200 at t = 0.25 gives 50.
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * t);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * t);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * t);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
