/*
 * A RecyclerView meant to sit inside another scrolling container. On every intercepted touch it
 * asks its parent not to take over the gesture. Once both setters have been called, it also turns
 * the refresh layout's pull-to-refresh on or off from the scroll position of the supplied list.
 */
package com.veltavo.tianbing.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NestRecyclerView extends RecyclerView {
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    public NestRecyclerView(Context context) {
        super(context);
    }

    public NestRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        requestParentDisallowInterceptTouchEvent();
        if (refreshLayout != null && recyclerView != null) {
            int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
            // Refresh is enabled only while that list's vertical offset is under 2 pixels, so an
            // offset of 0 or 1 counts as the top and 150 disables it.
            refreshLayout.setEnableRefresh(verticalScrollOffset < 2);
        }
        return super.onInterceptTouchEvent(e);
    }

    private void requestParentDisallowInterceptTouchEvent() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }
}
