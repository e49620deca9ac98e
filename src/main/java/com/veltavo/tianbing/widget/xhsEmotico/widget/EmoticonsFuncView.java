/*
 * Pages through the emoticon pages of all sets as one flat position range, in which each set
 * begins at getPageSetStartPosition. On every page selection it works out which set is shown and
 * which page inside it, and tells the indicator listener. It then records the new position and
 * forwards the event to a second optional page listener. Setting an adapter resets the position to
 * 0 and reports the first set; setNoScroll switches touch paging off.
 */
package com.veltavo.tianbing.widget.xhsEmotico.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.veltavo.tianbing.widget.xhsEmotico.adpater.PageSetAdapter;
import com.veltavo.tianbing.widget.xhsEmotico.data.PageSetEntity;

/**
 * Pager of the emoticon pages of all sets. On each page change it tells its indicator listener
 * which set is shown and which page of it.
 */
public class EmoticonsFuncView extends ViewPager {

    private PageSetAdapter mPageSetAdapter;
    private OnEmoticonsPageViewListener mOnEmoticonsPageViewListener;
    private OnPageChangeListener mPageChangeListener;
    /**
     * This is the position of the last selected page. checkPageChange reads it as the old
     * position, so it may change only after that call.
     */
    private int mCurrentPagePosition;
    private boolean mNoScroll;

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this internal listener is registered; outside code goes through
        // mPageChangeListener, which keeps the indicator call ahead of it.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This must run before mCurrentPagePosition is updated, because checkPageChange
                // compares the new position with the stored old one.
                checkPageChange(position);
                mCurrentPagePosition = position;
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setAdapter(PageSetAdapter adapter) {
        mPageSetAdapter = adapter;
        super.setAdapter(adapter);
        // The reset makes the next page change compare against the first page of the new adapter.
        mCurrentPagePosition = 0;
        // Nothing is reported for an empty adapter or while no indicator listener is set. A
        // listener set later hears only about the next page change.
        if (adapter != null && adapter.getCount() > 0 && mOnEmoticonsPageViewListener != null) {
            PageSetEntity set = adapter.getPageSetOf(0);
            mOnEmoticonsPageViewListener.playTo(0, set);
            mOnEmoticonsPageViewListener.emoticonSetChanged(set);
        }
    }

    public PageSetAdapter getPageSetAdapter() {
        return mPageSetAdapter;
    }

    /** Shows the first page of this set. */
    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        if (mPageSetAdapter == null) {
            return;
        }
        // A negative start means the set was not found, and the page stays as it is.
        // setCurrentItem selects the page through the pager, so when the page does change, the
        // listener registered in the constructor updates the indicator.
        int start = mPageSetAdapter.getPageSetStartPosition(pageSetEntity);
        if (start >= 0) {
            setCurrentItem(start);
        }
    }

    /**
     * Tells the listener about the move from the last page to this one: a new set gets playTo and
     * emoticonSetChanged, a page of the same set playBy (with positions inside the set).
     */
    private void checkPageChange(int position) {
        if (mPageSetAdapter == null || mOnEmoticonsPageViewListener == null) {
            return;
        }
        // A null new set means the position lies outside every set, so nothing is reported.
        PageSetEntity newSet = mPageSetAdapter.getPageSetOf(position);
        PageSetEntity oldSet = mPageSetAdapter.getPageSetOf(mCurrentPagePosition);
        if (newSet == null) {
            return;
        }
        // Suppose the new set starts at position 4. Moving from 5 to 6 gives playBy(1, 2, set).
        // Moving from position 3 of another set to position 4 gives playTo(0, set).
        int newInSet = position - mPageSetAdapter.getPageSetStartPosition(newSet);
        if (newSet != oldSet) {
            mOnEmoticonsPageViewListener.playTo(newInSet, newSet);
            mOnEmoticonsPageViewListener.emoticonSetChanged(newSet);
        } else {
            int oldInSet = mCurrentPagePosition - mPageSetAdapter.getPageSetStartPosition(newSet);
            mOnEmoticonsPageViewListener.playBy(oldInSet, newInSet, newSet);
        }
    }

    /** While true, swipes do not change the page (e.g. during a long-press preview). */
    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While mNoScroll is set, both touch methods return false, so the pager neither starts nor
        // continues a drag. Child views still receive touches, because nothing is intercepted.
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onTouchEvent(ev);
    }

    public void setOnIndicatorListener(OnEmoticonsPageViewListener listener) {
        mOnEmoticonsPageViewListener = listener;
    }

    /** A second page listener, told after the indicator listener. */
    public void setPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public interface OnEmoticonsPageViewListener {
        void emoticonSetChanged(PageSetEntity pageSetEntity);

        /** A page of another set is shown; position is inside that set. */
        void playTo(int position, PageSetEntity pageSetEntity);

        /** Another page of the same set is shown. */
        void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity);
    }
}
