/*
 * Callbacks a search bar raises for clear, delete, search and cancel.
 */
package com.veltavo.tianbing.widget.searchView;

public interface OnSearchListener {
    void clear();
    void keyboardClear();
    void search(String context);
    void cancel();
}
