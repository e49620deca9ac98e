/*
 * Callback receiving the search field and its new focus state.
 */
package com.veltavo.tianbing.widget.searchView;

import android.view.View;

public interface OnSearchFocusListener {
    void searchFocusChange(View view, boolean hasFocus);
}
