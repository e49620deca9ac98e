/*
 * Builds the pages of a fragment pager from the entry list, screen-point list and type value given
 * at construction, while the tab title array only sets the page count. Position 0 yields a
 * LongScreenShotFragment and position 1 a MatisseFragment, and both receive the same three
 * arguments, so the two pages share the lists the adapter was built with.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.graphics.Point;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.ui.fragment.LongScreenShotFragment;
import com.veltavo.tianbing.widget.matisse.ui.MatisseFragment;

import java.util.ArrayList;

public class PhotoCoverAdapter extends FragmentPagerAdapter {
    private final String[] mTabs;
    private final int mType;
    private final ArrayList<PhotoPreviewEntity> mLongDatas;
    private final ArrayList<Point> mPoints;

    public PhotoCoverAdapter(FragmentManager fm, String[] tabs, ArrayList<PhotoPreviewEntity> longDatas, ArrayList<Point> screenPoint, int type) {
        super(fm);
        mTabs = tabs;
        mLongDatas = longDatas;
        mPoints = screenPoint;
        mType = type;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return LongScreenShotFragment.newInstance(mLongDatas, mPoints, mType);
            case 1:
                return MatisseFragment.newInstance(mLongDatas, mPoints, mType);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Only the tab array length sets the count; the entry and point lists play no part in it.
        return mTabs.length;
    }
}
