/*
 * The page count is the list's size, and page n is its element n.
 */
package com.veltavo.tianbing.history.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 浏览历史的页面适配器：每页一个历史 Fragment（动态、视频、音频）
 */
public class HistoryViewpagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public HistoryViewpagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list itself, so later changes to it alter paging; getItem throws for
        // positions outside 0 to size minus one.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
