/*
 * Callback for a tap on a single tag, receiving that tag's bean.
 */
package com.veltavo.tianbing.widget.taglayout;

/** A tap on one tag of a list row; {@code data} is the tag's bean. */
public interface OnLabelsListener {
    void onItemClick(Object data);
}
