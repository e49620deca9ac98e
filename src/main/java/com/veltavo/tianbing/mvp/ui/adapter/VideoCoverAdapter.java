/*
 * Supplies a two-page pager for choosing a video cover: page 0 picks a frame from the video and
 * page 1 shows a media picker.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.veltavo.tianbing.mvp.ui.fragment.CropVideoThumbCoverFragment;
import com.veltavo.tianbing.widget.matisse.ui.MatisseFragment;

import java.util.ArrayList;

/**
 * 视频封面Adapter
 */

public class VideoCoverAdapter extends FragmentPagerAdapter {

    /**
     * Its length alone sets the page count; the titles themselves are not read here.
     */
    private final String[] mTabs;

    private String mPath;

    /**
     * Passed unchanged, with path and rotation, to the frame-picking fragment.
     */
    private ArrayList<long[]> mVideoTimeParts;

    private int mRotation;

    public VideoCoverAdapter(FragmentManager fm, String[] mTabs, String path, ArrayList<long[]> videoTimeParts, int rotation) {
        super(fm);
        this.mTabs = mTabs;
        this.mPath = path;
        this.mVideoTimeParts = videoTimeParts;
        this.mRotation = rotation;
    }


    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 each build a new fragment; any other position returns null.
        switch (position) {
            case 0:
                return CropVideoThumbCoverFragment.newInstance(mPath, mVideoTimeParts, mRotation);
            case 1:
                // The picker starts with two empty lists and -1 as its third argument.
                return MatisseFragment.newInstance(new ArrayList<>(), new ArrayList<>(), -1);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // With more than two tab titles, getItem returns null for the extra positions.
        return mTabs.length;
    }
}
