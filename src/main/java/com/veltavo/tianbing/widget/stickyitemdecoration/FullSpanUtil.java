/*
 * Makes every row of one view type take a whole row. In grid layouts it wraps the
 * GridLayoutManager's span lookup; in staggered grids it flags each such row's layout params as
 * the row attaches.
 */
package com.veltavo.tianbing.widget.stickyitemdecoration;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/**
 * Makes the rows of one view type span every column of a grid or staggered-grid list.
 */
public final class FullSpanUtil {

    private FullSpanUtil() {
    }

    /**
     * Only acts when the RecyclerView already has a GridLayoutManager, so call it after setting
     * the layout manager.
     */
    public static void onAttachedToRecyclerView(RecyclerView recyclerView, final RecyclerView.Adapter<?> adapter, final int fullSpanType) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter.getItemViewType(position) == fullSpanType) return grid.getSpanCount();
                    // Other types keep the span sizes the previous lookup gave, or one column when
                    // there was none.
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
    }

    public static void onViewAttachedToWindow(RecyclerView.ViewHolder holder, RecyclerView.Adapter<?> adapter, int fullSpanType) {
        int position = holder.getLayoutPosition();
        // A holder not yet laid out reports a negative position and is left alone.
        if (position < 0 || adapter.getItemViewType(position) != fullSpanType) return;
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
