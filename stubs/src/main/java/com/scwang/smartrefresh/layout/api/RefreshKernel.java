// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** Handle the layout gives its header and footer in onInitialized. */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    /** Paints the area uncovered behind the header or footer in this colour while pulled. */
    RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor);
}
