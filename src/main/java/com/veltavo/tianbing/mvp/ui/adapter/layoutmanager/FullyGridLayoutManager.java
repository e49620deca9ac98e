/*
 * Grid layout manager with auto-measure on and vertical scrolling turned off.
 */
package com.veltavo.tianbing.mvp.ui.adapter.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that lays out all its rows at full height, for a list inside a scroll view; it does not
 * scroll by itself.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        // Auto-measure lets a wrap_content RecyclerView measure every row, not only the rows that
        // fit on screen.
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false leaves vertical drags to the enclosing scroll view.
        return false;
    }
}
