/*
 * Shows each wish item's icon and a label made of its name, actual count and wished count, where
 * only the wished count is drawn in an accent colour.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.mvp.entity.WishBoxInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WishBoxAdapter extends BaseQuickAdapter<WishBoxInfo, BaseViewHolder> {
    public WishBoxAdapter(List<WishBoxInfo> data) {
        super(R.layout.item_wish_box,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishBoxInfo item) {
        FrescoImageLoader.avatarImage(helper.getView(R.id.iv_icon),item.getIcon());
        // For name Rose, actual 3 and wish 10, the text becomes "Rose 3/10". start is taken after
        // the slash, so the span covers only "10".
        SpannableStringBuilder builder = new SpannableStringBuilder(item.getName());
        builder.append(" ").append(String.valueOf(item.getActual_nums())).append("/");
        int start = builder.length();
        builder.append(String.valueOf(item.getWish_nums()));
        int end = builder.length();
        // The exclusive-exclusive flag keeps any text inserted at the span's edges uncoloured.
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FADAE4)),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_name,builder);
    }
}
