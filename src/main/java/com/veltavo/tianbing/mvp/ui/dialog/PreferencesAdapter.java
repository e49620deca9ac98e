/*
 * Binds preference tags into grid cells. Each cell shows the tag text, pink when the item is
 * selected and gray otherwise, and the view's selected state mirrors the same flag. Taps are
 * registered as child clicks on the tag view, so the owning dialog's item-child listener decides
 * how selection changes.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import android.support.v4.content.ContextCompat;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.FeedValueEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class PreferencesAdapter extends BaseQuickAdapter<FeedValueEntity.ItemConfigBean, BaseViewHolder> {
    public PreferencesAdapter(ArrayList<FeedValueEntity.ItemConfigBean> data) {
        super(R.layout.item_preferences_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedValueEntity.ItemConfigBean item) {
        helper.setText(R.id.tag_tv, item.getText())
                .setTextColor(R.id.tag_tv, item.isSelect() ? ContextCompat.getColor(mContext, R.color.pink_b1) : ContextCompat.getColor(mContext, R.color.color_grayaaaa))
                .addOnClickListener(R.id.tag_tv);
        helper.getView(R.id.tag_tv).setSelected(item.isSelect());
    }
}
