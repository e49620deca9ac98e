/*
 * Passes the three-argument constructor straight to the library base and hands its own type
 * parameter on as that base's T. It holds no fields and adds no behaviour.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Common base of the app's refresh headers and footer: the library's classic layout (centre layout,
 * title, arrow and progress views) that each subclass restyles.
 */
public abstract class SupInternalClassics<T extends SupInternalClassics> extends InternalClassics<T> {

    public SupInternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
