/*
 * Shows deposit history entries in the shared transfer-history row layout, showing the centre
 * price block and the left sugar icon while hiding the right one. Each row gets a product title, a
 * price prefixed with the fullwidth yen sign, and a time formatted from the seconds timestamp.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.text.TextUtils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.mvp.entity.DepositHistoryEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeposstHistoryAdapter extends BaseQuickAdapter<DepositHistoryEntity.ListsBean, BaseViewHolder> {

    public DeposstHistoryAdapter(List<DepositHistoryEntity.ListsBean> data) {
        super(R.layout.item_transfer_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositHistoryEntity.ListsBean item) {
        // These visibility calls run on every bind because the layout is shared, so each row must
        // set which parts it uses.
        helper.setGone(R.id.ll_right_center, true)
                .setGone(R.id.iv_right_sugar, false)
                .setGone(R.id.iv_sugar, true);
        // An empty title is written when the product or its name is missing, so a recycled row
        // never keeps a previous product name.
        if (item.getProduct() != null && !TextUtils.isEmpty(item.getProduct().getName())) {
            helper.setText(R.id.tv_title, item.getProduct().getName());
        } else {
            helper.setText(R.id.tv_title, "");
        }

        // The price is converted to a string, formatted by formatScale with scale 2, and prefixed
        // with U+FFE5.
        helper.setText(R.id.tv_right_center, "\uffe5" +
                StringUtils.formatScale("" + item.getPrice(), 2));
        // create_time is in seconds; the 1000L multiplier converts it to milliseconds in long
        // arithmetic.
        helper.setText(R.id.tv_time, GlobalUtils.formatTime(item.getCreate_time() * 1000L));

    }
}
