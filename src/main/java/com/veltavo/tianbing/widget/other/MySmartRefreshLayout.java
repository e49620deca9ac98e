/*
 * A SmartRefreshLayout that records the last value given to setEnableRefresh and returns it from
 * getEnableRefresh.
 */
package com.veltavo.tianbing.widget.other;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * A SmartRefreshLayout that tells whether pull-to-refresh is on.
 */
public class MySmartRefreshLayout extends SmartRefreshLayout {
    /**
     * True until setEnableRefresh is first called; it reflects only calls made through the
     * override below.
     */
    private boolean mEnableRefreshSet = true;

    public MySmartRefreshLayout(Context context) {
        super(context);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefreshSet = enabled;
        // The parent still applies the setting; this class only records it.
        return super.setEnableRefresh(enabled);
    }

    public boolean getEnableRefresh() {
        return mEnableRefreshSet;
    }
}
