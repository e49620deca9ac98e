/*
 * Measures the content and places it on the side of the anchor opposite the arrow. It clamps that
 * position inside the display, then tells the bubble where the anchor's centre falls along its
 * edge, so the arrow still points at the anchor after clamping. Dismissal goes through one
 * forwarder set at construction, which calls two caller slots in order.
 */
package com.veltavo.tianbing.widget.bubbleview;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup showing a {@link BubbleFrameLayout} next to an anchor view, with the bubble's arrow
 * pointing at the anchor's centre. It dismisses on outside touches unless told otherwise.
 */
public class BubblePopupWindow extends PopupWindow {
    private final BubbleFrameLayout mBubbleView;
    private int mPadding;
    private OnDismissListener mOnDismissListener;
    private OnDismissListener mDismissListener;

    /**
     * @param contentView the popup's content, holding {@code bubbleView}
     * @param bubbleView  the bubble whose arrow is aimed at the anchor
     */
    public BubblePopupWindow(View contentView, BubbleFrameLayout bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBubbleView = bubbleView;
        // Default screen gap of 8 dp, for example 24 px at density 3.
        mPadding = Math.round(8 * contentView.getResources().getDisplayMetrics().density);
        // Transparent, so only the bubble shows around the content.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        // Set once on the superclass; the override below only fills a slot, so a caller's listener
        // never replaces this forwarder.
        super.setOnDismissListener(() -> {
            if (mOnDismissListener != null) mOnDismissListener.onDismiss();
            if (mDismissListener != null) mDismissListener.onDismiss();
        });
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /** A second dismiss callback, run after the one given to setOnDismissListener. */
    public void setDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
        setFocusable(cancel);
    }

    /** Smallest gap, in pixels, kept between the popup and the screen edges. */
    public void setPadding(int padding) {
        mPadding = padding;
    }

    /**
     * Shows the bubble beside {@code anchor}: {@code Up} puts it below the anchor (arrow pointing
     * up at it), {@code Down} above, {@code Left} to the right, {@code Right} to the left.
     *
     * @param margin gap in pixels between the arrow tip and the anchor
     */
    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction, int margin) {
        if (mBubbleView != null) {
            mBubbleView.setArrowDirection(direction);
        }
        View content = getContentView();
        DisplayMetrics dm = anchor.getResources().getDisplayMetrics();
        // Width is capped at the screen width minus both gaps, so the horizontal clamp below can
        // always fit the popup.
        content.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels - 2 * mPadding, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();

        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        Rect a = new Rect(loc[0], loc[1], loc[0] + anchor.getWidth(), loc[1] + anchor.getHeight());
        int x;
        int y;
        switch (direction) {
            case Down:
                x = a.centerX() - width / 2;
                y = a.top - height - margin;
                break;
            case Left:
                x = a.right + margin;
                y = a.centerY() - height / 2;
                break;
            case Right:
                x = a.left - width - margin;
                y = a.centerY() - height / 2;
                break;
            case Up:
            default:
                x = a.centerX() - width / 2;
                y = a.bottom + margin;
                break;
        }
        // Screen 1080 px wide, gap 24, popup 400 wide: an anchor centred at x 100 gives x = 100 −
        // 200 = −100, which is moved to 24.
        x = Math.max(mPadding, Math.min(dm.widthPixels - mPadding - width, x));
        y = Math.max(mPadding, Math.min(dm.heightPixels - mPadding - height, y));
        if (mBubbleView != null) {
            boolean vertical = direction == BubbleStyle.ArrowDirection.Up || direction == BubbleStyle.ArrowDirection.Down;
            // Same example: the arrow goes 100 − 24 = 76 px from the popup's left edge, still
            // pointing at the anchor; the bubble then keeps it clear of its corners.
            mBubbleView.setArrowPosition(vertical ? a.centerX() - x : a.centerY() - y);
        }
        // A popup already showing is moved and resized rather than shown again.
        if (isShowing()) {
            update(x, y, width, height);
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }
}
