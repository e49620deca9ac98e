/*
 * Draws a page indicator as a row of small oval dots, one ImageView per page. Dots are only ever
 * added, never removed: when a set with fewer pages is shown, the extra dots are set to GONE and
 * reused for the next larger set. Every selection repaints all dots with new drawables, the
 * selected one darker.
 */
package com.veltavo.tianbing.widget.xhsEmotico.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veltavo.tianbing.widget.xhsEmotico.data.PageSetEntity;

/**
 * Row of dots, one per page of the shown emoticon set, the current page's dot highlighted.
 * Dots past the set's page count are kept but hidden.
 */
public class EmoticonsIndicatorView extends LinearLayout {

    private static final int COLOR_SELECT = 0xFF888888;
    private static final int COLOR_NORMAL = 0xFFDDDDDD;

    private final int mDotSize;
    /**
     * Index of the highlighted dot; updateIndicatorCount clamps it into the new page range.
     */
    private int mSelected;

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Dots are 6 dp, and the margins add half a dot on each side, so dot centres are 12 dp
        // apart.
        mDotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    /** Shows one dot per page and highlights the one at position. */
    public void playTo(int position, PageSetEntity pageSetEntity) {
        updateIndicatorCount(pageSetEntity.getPageCount());
        select(position);
    }

    /** Moves the highlight from the old page's dot to the new one's. */
    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        updateIndicatorCount(pageSetEntity.getPageCount());
        select(newPosition);
    }

    /** Shows count dots (none for a single page). */
    public void updateIndicatorCount(int count) {
        while (getChildCount() < count) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(mDotSize, mDotSize);
            lp.leftMargin = mDotSize / 2;
            lp.rightMargin = mDotSize / 2;
            addView(dot, lp);
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Because count > 1 fails, a one-page set shows no dots at all. For example, count 3
            // with 5 children shows dots 0 to 2 and hides dots 3 and 4.
            getChildAt(i).setVisibility(count > 1 && i < count ? VISIBLE : GONE);
        }
        // The old selection is kept if it still fits; otherwise the last page is chosen. For
        // example, mSelected 4 with count 2 gives 1, and count 0 gives 0. playTo and playBy then
        // select the real page right after.
        select(Math.min(mSelected, Math.max(0, count - 1)));
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets its own drawable, so the dots never share one drawable's state.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? COLOR_SELECT : COLOR_NORMAL);
            ((ImageView) getChildAt(i)).setImageDrawable(dot);
        }
    }
}
