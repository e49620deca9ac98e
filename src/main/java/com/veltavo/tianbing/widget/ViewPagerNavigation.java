/*
 * Lays out NavigateItem views in a LinearLayout and keeps a ViewPager's fragments in step with
 * them. Callers add items with addItem, and init attaches a FragmentStatePagerAdapter backed by
 * the same fragment list. A tap on an item uses its mFragmentId, stored as the view tag, as the
 * pager position. It then moves focus to that item and notifies OnNavItemListener. init must run
 * before any item is tapped, because the click handler reads the pager without a null check.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.veltavo.tianbing.app.utils.other.RxClick;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerNavigation extends LinearLayout {
    private TabClickListener mClickListener;
    private NavigateItem mCurrNavigateItem;
    private List<NavigateItem> mNavItemList;
    private OnNavItemListener mOnNavItemListener;
    /**
     * Shared by reference with the adapter, so fragments added after init appear once
     * notifyDataChanged is called.
     */
    private final List<Fragment> mFragments;
    private ViewPager mViewPager;
    private ViewPagerAdapter mViewPagerAdapter;

    public ViewPagerNavigation(Context context) {
        super(context);
        mNavItemList = new ArrayList<>();
        mFragments = new ArrayList<>();
        mClickListener = new TabClickListener();
    }

    public ViewPagerNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNavItemList = new ArrayList<>();
        mFragments = new ArrayList<>();
        mClickListener = new TabClickListener();
    }

    public ViewPagerNavigation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mNavItemList = new ArrayList<>();
        mFragments = new ArrayList<>();
        mClickListener = new TabClickListener();
    }

    public void init(ViewPager viewPager, FragmentManager supportFragmentManager) {
        mViewPager = viewPager;
        mViewPagerAdapter = new ViewPagerAdapter(supportFragmentManager, mFragments);
        mViewPager.setAdapter(mViewPagerAdapter);
    }

    public void notifyDataChanged() {
        if (mViewPagerAdapter != null){
            mViewPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Searches linearly for the item whose mFragmentId equals index. The index must match some
     * added item, because the found item gets focus without a null check. onItemIndexChanged fires
     * only when a current item already exists and differs from the found one, so the very first
     * call sets focus silently.
     */
    public void setCurrPageIndex(int index) {
        NavigateItem navItem = null;
        int position = 0;
        while (true) {
            if (position >= mNavItemList.size()) {
                break;
            } else if (mNavItemList.get(position).mFragmentId == index) {
                navItem = mNavItemList.get(position);
                break;
            } else {
                position++;
            }
        }
        if (!(navItem == mCurrNavigateItem || mOnNavItemListener == null || mCurrNavigateItem == null)) {
            mOnNavItemListener.onItemIndexChanged(index);
        }
        if (mCurrNavigateItem != null) {
            mCurrNavigateItem.setFocus(false, getContext());
        }
        navItem.setFocus(true, getContext());
        mCurrNavigateItem = navItem;
    }

    /**
     * A null fragment adds an item with no page. Fragment list positions can then differ from item
     * order, and it is the item's id, not its place in the list, that serves as the pager
     * position.
     */
    public void addItem(NavigateItem item, Fragment fragment) {
        if (fragment != null) {
            mFragments.add(fragment);
        }
        mNavItemList.add(item);
        View itemView = item.getItemView();
        itemView.setTag(item.mFragmentId);
        // Clicks go through RxClick to the single shared TabClickListener, which reads the id back
        // from the tag.
        RxClick.click(itemView, o -> mClickListener.onClick(itemView));
        addView(item.getItemView());
    }

    public void setOnNavItemListener(OnNavItemListener listener) {
        mOnNavItemListener = listener;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    private class TabClickListener implements OnClickListener {
        private TabClickListener() {
        }

        public void onClick(View view) {
            Fragment newFragment;
            Fragment oldFragment;
            int index = (int) view.getTag();
            // An item tagged -1001 skips paging and the focus change but is still reported through
            // onItemClicked.
            if (index != -1001) {
                int oldIndex = mViewPager.getCurrentItem();
                if (oldIndex != index) {
                    // Before the pager switches, the old fragment's onPause and the new fragment's
                    // onResume are called directly. Any exception, such as an index outside the
                    // fragment list, is printed and the switch continues.
                    try {
                        oldFragment = ViewPagerNavigation.this.mViewPagerAdapter.getItem(oldIndex);
                        newFragment = ViewPagerNavigation.this.mViewPagerAdapter.getItem(index);
                        oldFragment.onPause();
                        newFragment.onResume();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (ViewPagerNavigation.this.mViewPager != null) {
                    ViewPagerNavigation.this.mViewPager.setCurrentItem(index);
                }
                ViewPagerNavigation.this.setCurrPageIndex(index);
            }
            if (ViewPagerNavigation.this.mOnNavItemListener != null) {
                ViewPagerNavigation.this.mOnNavItemListener.onItemClicked(index);
            }
        }
    }

    private static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragments;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        public Fragment getItem(int position) {
            // Positions index straight into the shared fragment list, so the pager's page count
            // always follows that list's size.
            return mFragments.get(position);
        }

        public int getCount() {
            return mFragments.size();
        }
    }

    public interface OnNavItemListener {
        void onItemClicked(int i);

        void onItemIndexChanged(int i);
    }
}
