/*
 * One scroll listener, added in the constructor, drives both outputs on every onScrolled call: it
 * first updates the sticky bar's visibility and then reports to the listener. The sticky logic
 * reads the adapter and layout manager at call time and hides the bar whenever they are not a
 * FeedContentAdapter and a LinearLayoutManager.
 */
package com.veltavo.tianbing.widget.autoHideScroll;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.veltavo.tianbing.mvp.ui.adapter.FeedContentAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The details list: after each scroll it tells its listener whether the top (header) and the
 * bottom are reached, and it shows the sticky tab bar (container with its indicator) once the
 * list's own tab row has scrolled past the top.
 */
public class AutoHideRecyclerView extends RecyclerView {

    /** Called after every scroll with the state of the list's ends and the step. */
    public interface ScrollViewListener {
        void onScrollAnimation(boolean headerShow, boolean isBottom, int dy);
    }

    private ScrollViewListener mScrollViewListener;
    private View mContainer;
    private MagicIndicator mMagicIndicator;

    public AutoHideRecyclerView(Context context) {
        this(context, null);
    }

    public AutoHideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateSticky();
                if (mScrollViewListener != null) {
                    // headerShow is true when the list cannot scroll up any further, that is, at
                    // its very top.
                    mScrollViewListener.onScrollAnimation(!canScrollVertically(-1), isSlideToBottom(), dy);
                }
            }
        });
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mScrollViewListener = listener;
    }

    /** The sticky tab bar shown above the list. */
    public void setContainer(View container) {
        mContainer = container;
        updateSticky();
    }

    /**
     * Only stored here; its visibility is set on the next updateSticky call, which comes from a
     * scroll or from setContainer.
     */
    public void setMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    /** True once the list cannot scroll further down. */
    public boolean isSlideToBottom() {
        // Compares RecyclerView's scroll extent plus offset with the range: with a range of 5000,
        // an extent of 1800 and an offset of 3200, the list counts as at the bottom.
        return computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange();
    }

    /** How far the list is scrolled from its top, in pixels. */
    public int getScrollYDistance() {
        return computeVerticalScrollOffset();
    }

    private void updateSticky() {
        if (mContainer == null) return;
        boolean show = false;
        if (getAdapter() instanceof FeedContentAdapter && getLayoutManager() instanceof LinearLayoutManager) {
            // The tab row is the item just before getCartoonViewEndIndex(). An end index of 3 puts
            // it at position 2, and the bar shows once position 2 or later is the first visible
            // item, but never while the list is at its top.
            int tabRow = ((FeedContentAdapter) getAdapter()).getCartoonViewEndIndex() - 1;
            int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
            show = tabRow >= 0 && first >= tabRow && canScrollVertically(-1);
        }
        mContainer.setVisibility(show ? VISIBLE : GONE);
        if (mMagicIndicator != null) mMagicIndicator.setVisibility(show ? VISIBLE : GONE);
    }
}
