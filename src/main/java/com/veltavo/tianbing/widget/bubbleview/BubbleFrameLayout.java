/*
 * Paints its own background: onDraw builds one path from a rounded body plus a triangle on the
 * arrow side and fills it under the children. The arrow direction sets the padding in
 * updatePadding and the body inset in onDraw, both by the same arrow height, so content stays
 * clear of the triangle. Sizes are fixed in dp at construction.
 */
package com.veltavo.tianbing.widget.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame drawn as a rounded white bubble with a small arrow on one side. Its padding leaves room
 * for the arrow, so children sit inside the body.
 */
public class BubbleFrameLayout extends FrameLayout implements BubbleStyle {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mBody = new RectF();
    private final float mArrowHeight;
    private final float mArrowWidth;
    private final float mCorner;
    private ArrowDirection mDirection = ArrowDirection.None;
    /** Arrow tip position along its edge, from the left (or top); negative means centred. */
    private float mArrowPosition = -1;
    private final int mBasePadding;

    public BubbleFrameLayout(Context context) {
        this(context, null);
    }

    public BubbleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At density 2 the arrow is 12 px high and 24 px wide, the corners are 12 px and the base
        // padding is 8 px.
        float density = getResources().getDisplayMetrics().density;
        mArrowHeight = 6 * density;
        mArrowWidth = 12 * density;
        mCorner = 6 * density;
        mBasePadding = Math.round(4 * density);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setShadowLayer(2 * density, 0, 0, 0x33000000);
        // Software layer so the shadow layer set on the paint is drawn around the filled path.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // FrameLayout skips onDraw unless this is cleared, and then the bubble would never be
        // painted.
        setWillNotDraw(false);
        updatePadding();
    }

    public void setArrowDirection(ArrowDirection direction) {
        mDirection = direction == null ? ArrowDirection.None : direction;
        // The padding depends on the direction, so children are laid out again inside the new
        // body.
        updatePadding();
        invalidate();
    }

    public ArrowDirection getArrowDirection() {
        return mDirection;
    }

    /** Places the arrow tip {@code position} pixels from the left (or top) edge. */
    public void setArrowPosition(float position) {
        mArrowPosition = position;
        invalidate();
    }

    public void setFillColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    private void updatePadding() {
        int arrow = Math.round(mArrowHeight);
        // The arrow height goes on the side the arrow points to: at density 2 an Up arrow gives
        // padding 8, 20, 8, 8.
        setPadding(mBasePadding + (mDirection == ArrowDirection.Left ? arrow : 0),
                mBasePadding + (mDirection == ArrowDirection.Up ? arrow : 0),
                mBasePadding + (mDirection == ArrowDirection.Right ? arrow : 0),
                mBasePadding + (mDirection == ArrowDirection.Down ? arrow : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        mBody.set(mDirection == ArrowDirection.Left ? mArrowHeight : 0,
                mDirection == ArrowDirection.Up ? mArrowHeight : 0,
                w - (mDirection == ArrowDirection.Right ? mArrowHeight : 0),
                h - (mDirection == ArrowDirection.Down ? mArrowHeight : 0));
        mPath.reset();
        mPath.addRoundRect(mBody, mCorner, mCorner, Path.Direction.CW);
        boolean vertical = mDirection == ArrowDirection.Up || mDirection == ArrowDirection.Down;
        float length = vertical ? w : h;
        // The tip runs along the width for Up/Down and along the height for Left/Right.
        float tip = mArrowPosition < 0 ? length / 2 : mArrowPosition;
        // Keeps the triangle's base clear of the rounded corners. At density 2 on a 200 px edge
        // the tip stays within 24..176, so a position of 5 becomes 24. On an edge too short for
        // both bounds, the lower bound wins.
        tip = Math.max(mCorner + mArrowWidth / 2, Math.min(length - mCorner - mArrowWidth / 2, tip));
        Path arrow = new Path();
        switch (mDirection) {
            case Up:
                arrow.moveTo(tip - mArrowWidth / 2, mBody.top);
                arrow.lineTo(tip, 0);
                arrow.lineTo(tip + mArrowWidth / 2, mBody.top);
                break;
            case Down:
                arrow.moveTo(tip - mArrowWidth / 2, mBody.bottom);
                arrow.lineTo(tip, h);
                arrow.lineTo(tip + mArrowWidth / 2, mBody.bottom);
                break;
            case Left:
                arrow.moveTo(mBody.left, tip - mArrowWidth / 2);
                arrow.lineTo(0, tip);
                arrow.lineTo(mBody.left, tip + mArrowWidth / 2);
                break;
            case Right:
                arrow.moveTo(mBody.right, tip - mArrowWidth / 2);
                arrow.lineTo(w, tip);
                arrow.lineTo(mBody.right, tip + mArrowWidth / 2);
                break;
            // None adds no segments, so only the body is filled.
            default:
        }
        arrow.close();
        mPath.addPath(arrow);
        canvas.drawPath(mPath, mPaint);
        // Called after the fill so this view's own content sits over the bubble; children are
        // drawn later, in dispatchDraw.
        super.onDraw(canvas);
    }
}
