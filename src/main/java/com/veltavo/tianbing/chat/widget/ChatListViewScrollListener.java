/*
 * Notifies an optional callback each time the user starts dragging an AbsListView. Flings, stops
 * and scroll positions are ignored.
 */
package com.veltavo.tianbing.chat.widget;

import android.widget.AbsListView;

public class ChatListViewScrollListener implements AbsListView.OnScrollListener {

    private OnTouchListener onTouchListener;

    public ChatListViewScrollListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the touch-scroll state, where a finger drags the list, triggers the callback. A
        // null listener makes this a no-op.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            if (onTouchListener != null) {
                onTouchListener.onTouch();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    public interface OnTouchListener {

        void onTouch();
    }
}
