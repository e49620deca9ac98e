package com.veltavo.tianbing.mvp.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageFragment;

import java.util.List;

/**
 * Pager of the home page's feed tabs.
 */
public class HomePageAdapter extends FragmentPagerAdapter {

    public HomePageAdapter(FragmentManager fm, List<HomePageFragment> fragments) {
        super(fm, fragments);
    }
}
