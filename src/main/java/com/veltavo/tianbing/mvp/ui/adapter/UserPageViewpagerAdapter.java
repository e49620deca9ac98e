/*
 * Adds nothing to FragmentPagerAdapter; it serves the given fragments in list order under its own
 * type name.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pager of the tabs of a user page (and of the screens laid out like it).
 */
public class UserPageViewpagerAdapter extends FragmentPagerAdapter {

    public UserPageViewpagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
