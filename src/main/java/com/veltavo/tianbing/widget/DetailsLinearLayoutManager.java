/*
 * A LinearLayoutManager subclass that adds no behaviour of its own; each of its three constructors
 * passes its arguments unchanged to the matching superclass constructor.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class DetailsLinearLayoutManager extends LinearLayoutManager {
    public DetailsLinearLayoutManager(Context context) {
        super(context);
    }

    public DetailsLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public DetailsLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
