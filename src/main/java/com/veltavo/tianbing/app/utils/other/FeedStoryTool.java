/*
 * Keeps a static, process-wide list of feed items with ads removed, plus the positions where ads
 * were. It maps a position in the full feed to a position in the ad-free list. State accumulates
 * across setValue calls until clearData, so a fresh feed needs clearData first.
 */
package com.veltavo.tianbing.app.utils.other;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.widget.ad.AdTypeTools;

import java.util.ArrayList;
import java.util.List;

public class FeedStoryTool {

    private static ArrayList<FeedEntity.ListsBean> mData = new ArrayList<>();

    private static List<Integer> mAdIndexArr = new ArrayList<>();


    public static int setValue(ArrayList<FeedEntity.ListsBean> dataList, int storyEntryPosition) {

        ArrayList<FeedEntity.ListsBean> list = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            if (!AdTypeTools.isAd(dataList.get(i).getType())) {
                list.add(dataList.get(i));
            } else {
                // Indices are positions in this call's dataList and are appended after any indices
                // from earlier calls.
                mAdIndexArr.add(i);
            }
        }

        mData.addAll(list);

        // Subtracts the ads at or before the position. With ads at 2 and 5, position 6 becomes 4,
        // its index among the kept items 0, 1, 3, 4, 6.
        int count = 0;
        for (int i = 0; i < mAdIndexArr.size(); i++) {
            if (storyEntryPosition >= mAdIndexArr.get(i)) {
               count++;
            }
        }

        return storyEntryPosition-count;
    }

    public static ArrayList<FeedEntity.ListsBean> getValue(){
        // Returns the shared list itself, so a caller's changes are seen by later calls.
        return mData;
    }

    public static int matchCount(int storyEntryPosition){
        // Same count as in setValue, but it stops at the first ad index past the position, which
        // relies on the indices being ascending.
        int count = 0;

        for (int i = 0; i < mAdIndexArr.size(); i++) {
            if (storyEntryPosition >= mAdIndexArr.get(i)) {
                count++;
            } else {
                break;
            }
        }

        return count;
    }

    public static void clearData(){
        mData.clear();
        mAdIndexArr.clear();
    }
}
