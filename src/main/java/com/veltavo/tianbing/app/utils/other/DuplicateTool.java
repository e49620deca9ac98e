/*
 * Filters incoming list items against ones already held. The bean methods seed a HashSet with the
 * old items and return, in incoming order, only new items that are unequal to everything seen so
 * far, using the beans' own equals and hashCode. The string method instead returns the overlaps.
 */
package com.veltavo.tianbing.app.utils.other;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.UserMessageEntity;
import com.veltavo.tianbing.widget.ad.AdTypeTools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

public class DuplicateTool {

    /**
     * Returns the items of arlList already in arr and appends the rest to arr, changing it. For
     * example, arr [a, b] and arlList [b, c, c] give arr [a, b, c] and result [b, c], because the
     * second c is found after the first was added.
     */
    public static List<String> removeDuplicate(List<String> arr, List<String> arlList) {
        List<String> result = new ArrayList<>();
        for (String str : arlList) {
            if(!arr.contains(str)){
                arr.add(str);
                Timber.e("no contains :" + str);
            } else {
                Timber.e("contains :" + str);
                result.add(str);
            }
        }
        return result;
    }

    public static List<FeedEntity.ListsBean> duplicateFeed(List<FeedEntity.ListsBean> listsBeenOld, List<FeedEntity.ListsBean> newList) {
        List<FeedEntity.ListsBean> feedList = new ArrayList<>();

        // Ad entries of the old list are left out of the set, so a new item equal to an old ad is
        // still returned.
        for (int j = 0; j < listsBeenOld.size(); j++) {
            if (!AdTypeTools.isAd(listsBeenOld.get(j).getType())) {
                feedList.add(listsBeenOld.get(j));
            }
        }

        HashSet set = new HashSet(feedList);
        List<FeedEntity.ListsBean> list = new ArrayList();
        for (FeedEntity.ListsBean bean : newList) {
                // set.add is false for a bean equal to an old one or to an earlier new one, so
                // duplicates inside newList are dropped too.
                if (set.add(bean)) {
                    list.add(bean);
                }
        }

        return list;
    }



    public static List<UserMessageEntity.ListsBean> duplicateMessage(List<UserMessageEntity.ListsBean> listsBeenOld, List<UserMessageEntity.ListsBean> newList) {
        // Same filtering as duplicateFeed, but without removing ads from the old list.
        HashSet set = new HashSet(listsBeenOld);
        List<UserMessageEntity.ListsBean> list = new ArrayList();
        for (UserMessageEntity.ListsBean bean : newList) {
            if (set.add(bean)) {
                Timber.e("不包含");
                list.add(bean);
            }
        }

        return list;
    }


}
