/*
 * Adds nothing to FragmentPagerAdapter; it serves the given fragments in list order under its own
 * type.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pager of the home page's feed tabs.
 */
public class HomePageAdapter extends FragmentPagerAdapter {

    public HomePageAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
