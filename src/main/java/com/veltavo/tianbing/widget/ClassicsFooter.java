/*
 * SmartRefresh load-more footer built on SupInternalClassics, with the arrow hidden for good and a
 * grey spinner. The shown text follows the layout's state changes until setNoMoreData(true) is
 * called. From then on, state changes, start animations and finish calls leave the "no more data"
 * text alone until the flag is cleared.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

/**
 * Load-more footer: a tip text with a spinner while loading, and a "no more data" text once the
 * list is complete.
 */
public class ClassicsFooter extends SupInternalClassics<ClassicsFooter> implements RefreshFooter {

    /**
     * These texts are static and can be changed, so one change applies to every footer from the
     * next time it sets its text.
     */
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";
    public static String REFRESH_FOOTER_FAILED = "加载失败";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    /**
     * Gates onStartAnimator, onFinish and onStateChanged; it is changed only through
     * setNoMoreData.
     */
    protected boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A fresh drawable in a fixed grey replaces the spinner image, and the arrow is hidden
        // because this footer never uses it.
        mProgressDrawable = new ProgressDrawable();
        mProgressDrawable.setColor(0xff666666);
        mProgressView.setImageDrawable(mProgressDrawable);
        mArrowView.setVisibility(View.GONE);
        mTitleText.setTextSize(14);
        mTitleText.setText(REFRESH_FOOTER_PULLING);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // While the list is complete no loading animation starts, so the spinner stays hidden.
        if (!mNoMoreData) {
            super.onStartAnimator(refreshLayout, height, maxDragHeight);
            // The arrow is hidden again after the base call, so it stays out of view during
            // loading.
            mArrowView.setVisibility(View.GONE);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Returns 0 without changing the text, so the "no more data" text stays in place.
        if (mNoMoreData) {
            return 0;
        }
        // The result text is set before the base finish runs.
        mTitleText.setText(success ? REFRESH_FOOTER_FINISH : REFRESH_FOOTER_FAILED);
        return super.onFinish(refreshLayout, success);
    }

    /** Shows the "no more data" text and keeps it until the flag is cleared again. */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Text only changes when the flag really flips, so calling again with the same value keeps
        // the current text.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mTitleText.setText(REFRESH_FOOTER_NOTHING);
                mProgressView.setVisibility(View.GONE);
            } else {
                mTitleText.setText(REFRESH_FOOTER_PULLING);
            }
        }
        // Always returns true, whatever the flag was before.
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // In the no-more-data state no state change may replace the text.
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText(REFRESH_FOOTER_PULLING);
                break;
            case ReleaseToLoad:
                mTitleText.setText(REFRESH_FOOTER_RELEASE);
                break;
            case Loading:
            // LoadReleased and Loading show the same text; states not listed here leave the text
            // as it is.
            case LoadReleased:
                mTitleText.setText(REFRESH_FOOTER_LOADING);
                break;
            default:
        }
    }
}
