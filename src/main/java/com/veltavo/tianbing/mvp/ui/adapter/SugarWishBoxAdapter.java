/*
 * Lists wish-box gifts with icon, name, price in sugar and the current wish count, and turns the
 * rows back into settings. Plus and minus clicks are only registered here as child clicks, so
 * whoever owns the adapter must change each item's wish count and refresh the row.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.mvp.entity.WishBoxInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.LinkedHashMap;
import java.util.List;

public class SugarWishBoxAdapter extends BaseQuickAdapter<WishBoxInfo, BaseViewHolder> {


    /**
     * No list is passed in, so rows appear only after data is set on the adapter.
     */
    public SugarWishBoxAdapter() {
        super(R.layout.item_sugar_wish_box);
    }


    @Override
    protected void convert(BaseViewHolder helper, WishBoxInfo item) {
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.iv_icon), item.getIcon());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num, item.getSugar_price() + "糖块");
        helper.setText(R.id.et_count, String.valueOf(item.getWish_nums()));
        // Reduce and add taps go to the adapter's item-child click listener, not to a handler in
        // this class.
        helper.addOnClickListener(R.id.iv_reduce,R.id.iv_add);

    }

    /**
     * Builds a gift id to count map from every item whose wish count is above zero, in list order.
     * For counts [2, 0, 1] only the first and third gift ids are kept. A repeated gift id keeps
     * its first position but takes the later count.
     */
    public LinkedHashMap<String, Integer> generateSettingMap() {
        List<WishBoxInfo> data = getData();
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        for (WishBoxInfo info : data) {
            if (info.getWish_nums() > 0) {
                map.put(info.getGiftid(), info.getWish_nums());
            }
        }
        return map;
    }

    /**
     * Returns true as soon as a third item with a positive wish count is seen. An empty list, or
     * one with fewer than three set items, returns false.
     */
    public boolean isMaxSetting() {
        List<WishBoxInfo> data = getData();
        int count = 0;
        for (WishBoxInfo info : data) {
            if (info.getWish_nums() > 0) {
                count++;
            }
            if (count == 3) {
                return true;
            }
        }
        return false;
    }
}
