/*
 * Binds one resolution option per row of the switch dialog, showing its name in the accent color
 * when selected and in white otherwise.
 */
package com.veltavo.tianbing.widget.video;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.video.model.SwitchVideoModel;

import java.util.List;

/**
 * 清晰度切换弹窗的列表：选中项用主题色显示
 */
public class VideoBitSwitchAdapter extends BaseQuickAdapter<SwitchVideoModel, BaseViewHolder> {

    public VideoBitSwitchAdapter(List<SwitchVideoModel> data) {
        super(R.layout.item_video_bit_switch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SwitchVideoModel item) {
        helper.setText(R.id.tv_bit_name, item.getName());
        // Both colors are set on every bind, so a recycled row never keeps the previous item's
        // highlight.
        helper.setTextColor(R.id.tv_bit_name, item.isSelected()
                ? ContextCompat.getColor(mContext, R.color.pink_b1)
                : ContextCompat.getColor(mContext, android.R.color.white));
    }
}
