/*
 * Hooks a search bar subclass supplies to inflate its own layout and expose its key views.
 */
package com.veltavo.tianbing.widget.searchView;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

public interface SearchExtendImpl {
     void initChildView();

    int getLayoutId();

    ImageView getImageView();

    EditText getEditText();

    ViewGroup getSearchFrame();
}
