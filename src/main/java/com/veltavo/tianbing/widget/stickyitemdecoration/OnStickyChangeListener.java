/*
 * Callbacks for when an item at a position can stick to the top, or becomes invisible.
 */
package com.veltavo.tianbing.widget.stickyitemdecoration;

public interface OnStickyChangeListener {
    /**
     * 可以吸顶了
     */
    void onScrollable(int pos);

    /**
     * 不可吸顶item不可见
     */
    void onInVisible();
}
