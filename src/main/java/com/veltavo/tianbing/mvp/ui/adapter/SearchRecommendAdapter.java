/*
 * Shows recommended tags as ranked rows: the rank text is the row's adapter position, the tag name
 * fills the content view, and the new icon shows when ad_mark is 1.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchRecommendAdapter extends BaseQuickAdapter<TagRecommendEntity.ListsBean, BaseViewHolder> {
    public SearchRecommendAdapter(List<TagRecommendEntity.ListsBean> data) {
        super(R.layout.item_search_recommend_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagRecommendEntity.ListsBean item) {
        // The rank colour switches after position 3: positions up to 3 use pink_b1 and 4 onward
        // use color_gray. Because the rank is the raw adapter position, any header view added to
        // the adapter shifts the numbers.
        helper
                .setText(R.id.ranking_tv, helper.getAdapterPosition() + "")
                .setText(R.id.content_tv, item.getName())
                .setVisible(R.id.new_iv, item.getAd_mark() == 1)
                .setTextColor(R.id.ranking_tv, ContextCompat.getColor(mContext, helper.getAdapterPosition() > 3 ? R.color.color_gray : R.color.pink_b1));
    }
}
