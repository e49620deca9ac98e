/*
 * Supplies the pages of the global search tabs, building a new fragment with the current keyword
 * for each position. The page count comes from the tab titles array. Positions 2 to 6 all use
 * BriefSearchFragment, each with a different type code.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.veltavo.tianbing.mvp.ui.fragment.AllSearchFragment;
import com.veltavo.tianbing.mvp.ui.fragment.BriefSearchFragment;
import com.veltavo.tianbing.mvp.ui.fragment.UserSearchFragment;

public class GlobalSearchAdapter extends FragmentPagerAdapter {
    private String[] mTabs ;
     private String mKeyword;

    /**
     * Only fragments built after this call see the new keyword. FragmentPagerAdapter reuses pages
     * it has already created, and those keep their old keyword.
     */
    public void setmKeyword(String str) {
        mKeyword = str;
    }


    public GlobalSearchAdapter(FragmentManager fm, String[] mTabs, String mKeyword) {
        super(fm);
        this.mTabs = mTabs;
        this.mKeyword = mKeyword;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is AllSearchFragment, 1 is UserSearchFragment, and 2 to 6 are
        // BriefSearchFragment with codes 101, 301, 201, 203 and 202. Any position past 6 falls
        // back to AllSearchFragment.
        switch (position) {
            case 0:
                return AllSearchFragment.newInstance(mKeyword);
            case 1:
                return UserSearchFragment.newInstance(mKeyword);
            case 2:
                return BriefSearchFragment.newInstance(mKeyword, 101);
            case 3:
                return BriefSearchFragment.newInstance(mKeyword, 301);
            case 4:
                return BriefSearchFragment.newInstance(mKeyword, 201);
            case 5:
                return BriefSearchFragment.newInstance(mKeyword, 203);
            case 6:
                return BriefSearchFragment.newInstance(mKeyword, 202);
            default:
                return AllSearchFragment.newInstance(mKeyword);
        }
    }

    @Override
    public int getCount() {
        // The tab array length sets the number of pages, so it should not exceed the seven cases
        // handled above.
        return mTabs.length;
    }


}
