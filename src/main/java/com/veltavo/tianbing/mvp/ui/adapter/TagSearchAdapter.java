/*
 * Shows each recommended tag found by a search as its name plus its feed count followed by a fixed
 * suffix, with no click wiring of its own.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TagSearchAdapter extends BaseQuickAdapter<TagRecommendEntity.ListsBean, BaseViewHolder> {
    public TagSearchAdapter(List<TagRecommendEntity.ListsBean> data) {
        super(R.layout.item_tag_search_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagRecommendEntity.ListsBean item) {
        helper.setText(R.id.tag_content_tv, item.getName());
        // The feed count is concatenated as a number into the label text.
        helper.setText(R.id.tag_count_tv, item.getFeed_count() + "条内容");
    }
}
