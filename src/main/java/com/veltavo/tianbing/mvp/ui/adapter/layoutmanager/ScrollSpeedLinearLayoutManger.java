/*
 * Replaces smoothScrollToPosition with a LinearSmoothScroller whose speed comes from a fixed
 * milliseconds-per-inch constant and whose target snaps to the start of the list.
 */
package com.veltavo.tianbing.mvp.ui.adapter.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * Vertical LinearLayoutManager whose smooth scrolls run faster than the default, so "back to
 * top" on a long list ends quickly; the target item ends at the top.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /** Milliseconds to scroll one inch (the default is 25). */
    private static final float MILLISECONDS_PER_INCH = 5f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        // Vertical, and not reversed.
        super(context, VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel are 5 divided by densityDpi. At 480 dpi that is about
                // 0.0104 ms, so 1,000 px take about 10 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }

            @Override
            protected int getVerticalSnapPreference() {
                // The target's top is aligned with the list's top whether it started above or
                // below the visible area.
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
