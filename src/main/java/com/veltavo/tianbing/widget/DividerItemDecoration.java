/*
 * Reserves a gap after each qualifying item in getItemOffsets and then paints the divider into
 * that same gap in onDraw, so both passes must agree on which items get one (hasDivider) and on
 * the gap size. The orientation is read again from the layout manager on every pass, so swapping
 * managers needs no new decoration. A null drawable turns the decoration off entirely: no space is
 * reserved and nothing is drawn.
 */
package com.veltavo.tianbing.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable between the items of a linear list, across for vertical lists and upright for
 * horizontal ones (the orientation is read from the layout manager).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private final int mInset;
    private final boolean mShowLast;

    /**
     * @param divider  the divider; its intrinsic height (or width for horizontal lists) is the gap
     * @param inset    pixels left blank at the start of each divider
     * @param showLast whether a divider follows the last item too
     */
    public DividerItemDecoration(Drawable divider, int inset, boolean showLast) {
        mDivider = divider;
        mInset = inset;
        mShowLast = showLast;
    }

    public DividerItemDecoration(Drawable divider, int inset) {
        this(divider, inset, false);
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    /**
     * Decides per child. Views with no adapter position, such as one being removed, get no
     * divider, and without showLast the last item gets none either: with 5 items, only positions 0
     * to 3 qualify. A missing adapter counts as 0 items.
     */
    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position != RecyclerView.NO_POSITION && (mShowLast || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null || !hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (isHorizontal(parent)) {
            // Intrinsic size is -1 for drawables that have none, so it is clamped to 0 rather than
            // producing a negative offset.
            outRect.set(0, 0, Math.max(0, mDivider.getIntrinsicWidth()), 0);
        } else {
            outRect.set(0, 0, 0, Math.max(0, mDivider.getIntrinsicHeight()));
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                // The divider starts past the child's end margin, in the gap getItemOffsets left
                // there, and the inset trims only its top edge: an inset of 16 on a child spanning
                // 0 to 200 vertically draws from 16 to 200.
                int left = child.getRight() + lp.rightMargin;
                mDivider.setBounds(left, child.getTop() + mInset, left + Math.max(0, mDivider.getIntrinsicWidth()),
                        child.getBottom());
            } else {
                // Vertical lists put the divider below the child's bottom margin and apply the
                // inset to its left edge only, so the right end always reaches the child's right
                // side.
                int top = child.getBottom() + lp.bottomMargin;
                mDivider.setBounds(child.getLeft() + mInset, top, child.getRight(),
                        top + Math.max(0, mDivider.getIntrinsicHeight()));
            }
            mDivider.draw(c);
        }
    }
}
