/*
 * Inserts type-999 placeholder items into a page of feed items at a fixed spacing and later swaps
 * them for loaded express ads. addFeedAd spaces the placeholders in a new page so the gap
 * continues from the last ad in the items already shown. getFeedCount counts the placeholders, and
 * mergeFeedAd builds a new list where each placeholder becomes an ad item whose type depends on
 * the ad's image mode.
 */
package com.veltavo.tianbing.utils;

import com.veltavo.tianbing.app.utils.TogetherAdTask;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.widget.ad.AdTypeTools;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class AdHelper {
    /**
     * Changes newData in place and returns it. limit is the 1-based position of the first ad, and
     * period is the number of feed items between ads. If ads are disabled, or limit or period is
     * not positive, the list comes back unchanged.
     */
    public static List<FeedEntity.ListsBean> addFeedAd(List<FeedEntity.ListsBean> oldData, List<FeedEntity.ListsBean> newData, int limit, int period) {
        if (TogetherAdTask.getInstance().isDisableAd()) {
            return newData;
        }

        if (limit <= 0) {
            return newData;
        }

        if (period <= 0) {
            return newData;
        }

        if (oldData == null || oldData.size() <= 0) {
            // Example: limit 3, period 4, ten items: an ad goes in at index 2 (the list grows to
            // 11), then at 7 (it grows to 12), and 12 ends the loop, leaving four items between
            // the ads.
            int position = limit - 1;
            for (int i = position; i < newData.size(); i+= 1 + period) {
                FeedEntity.ListsBean ad = new FeedEntity.ListsBean();
                ad.setType(999);
                newData.add(i, ad);
            }
            return newData;
        }
        // Finds the last ad in the earlier items; an ad at index 0 counts the same as having no
        // ad, because only positions above 0 are used below.
        int followAdPostion = 0;
        for (int i = oldData.size() - 1; i >= 0; i--) {
            if (AdTypeTools.isAd(oldData.get(i).getType())) {
                followAdPostion = i;
                break;
            }
        }

        int distance = 0;

        if (followAdPostion > 0) {
            // Example: ten old items, last ad at 7, period 4: 7+1+4-10 = 2, so the first new ad
            // lands at index 2, after old items 8 and 9 and new items 0 and 1.
            distance = Math.max(0, followAdPostion + 1 + period - oldData.size());
        }
        for (int i = distance; i < newData.size(); i+= 1 + period) {
            FeedEntity.ListsBean ad = new FeedEntity.ListsBean();
            ad.setType(999);
            newData.add(i, ad);
        }
        return newData;
    }

    /**
     * Returns 0 for a null list; only type 999 placeholders are counted, not ads that have already
     * been merged.
     */
    public static int getFeedCount(List<FeedEntity.ListsBean> list) {
        int count = 0;
        if (list == null) {
            return count;
        }

        for (FeedEntity.ListsBean entity : list) {
            if (entity.getType() == 999) {
                count++;
            }
        }
        return count;
    }

    /**
     * Placeholders take ads in turn and wrap back to the first ad, so two ads and three
     * placeholders give ads 0, 1, 0. Placeholders are left out when no ads are given, or when the
     * ad is null or its image mode is not listed; the ad index still advances in those cases.
     */
    public static ArrayList<FeedEntity.ListsBean> mergeFeedAd(List<FeedEntity.ListsBean> newData, List<TTNativeExpressAd> nativeExpressAds) {
        ArrayList<FeedEntity.ListsBean> arrayList = new ArrayList<>();
        int imitationAd = 0;
        for (int j = 0; j < newData.size(); j++) {
            if (newData.get(j).getType() == 999) {
                if (nativeExpressAds == null || nativeExpressAds.isEmpty()) {
                    continue;
                }
                if (imitationAd > nativeExpressAds.size() - 1) {
                    imitationAd = 0;
                }
                FeedEntity.ListsBean imitateListBean = new FeedEntity.ListsBean();
                TTNativeExpressAd ad = nativeExpressAds.get(imitationAd);
                imitateListBean.setAd(ad);
                // The id joins the current milliseconds with the item's index, which keeps ids
                // made in the same millisecond apart.
                imitateListBean.setFeedid("" + System.currentTimeMillis() + j);
                if (ad != null){
                    // map the ad's image mode to a feed item type
                    if (ad.getImageMode() == 2) {
                        imitateListBean.setType(16);
                        arrayList.add(imitateListBean);
                    }else if (ad.getImageMode() == 3) {
                        imitateListBean.setType(17);
                        arrayList.add(imitateListBean);
                    }else if (ad.getImageMode() == 4) {
                        imitateListBean.setType(15);
                        arrayList.add(imitateListBean);
                    }else if (ad.getImageMode() == 5) {
                        imitateListBean.setType(18);
                        arrayList.add(imitateListBean);
                    }else if (ad.getImageMode() == 16) {
                        imitateListBean.setType(19);
                        arrayList.add(imitateListBean);
                    } else if (ad.getImageMode() == 15 || ad.getImageMode() == 166) {
                        imitateListBean.setType(20);
                        arrayList.add(imitateListBean);
                    }
                }
                imitationAd += 1;
            } else {
                arrayList.add(newData.get(j));
            }
        }
        return arrayList;
    }
}
