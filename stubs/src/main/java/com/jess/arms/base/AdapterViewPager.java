// Stand-in for the MVPArms 2.x fork (com.jess.arms): a pager adapter over a fixed list of fragments.
package com.jess.arms.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Page i is fragments.get(i). */
public class AdapterViewPager extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public AdapterViewPager(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
