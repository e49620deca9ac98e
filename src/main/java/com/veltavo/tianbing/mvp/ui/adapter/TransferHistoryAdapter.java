/*
 * Binds one sugar transfer record: the other party's name as a tappable title, the amount on the
 * right and the formatted creation time. The visibility of the right-hand amount and the sugar
 * icons is set the same way on every bind.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.text.TextUtils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.mvp.entity.SugarHistoryEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TransferHistoryAdapter extends BaseQuickAdapter<SugarHistoryEntity.ListsBean, BaseViewHolder> {
    public TransferHistoryAdapter(List<SugarHistoryEntity.ListsBean> data) {
        super(R.layout.item_transfer_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SugarHistoryEntity.ListsBean item) {
        // Shows the right amount area and its sugar icon and hides the left sugar icon, the same
        // for every record.
        helper.setGone(R.id.ll_right_center,true)
                .setGone(R.id.iv_right_sugar,true)
                .setGone(R.id.iv_sugar,false);
        // A missing remote party or empty name clears the title, so a recycled row never keeps an
        // earlier name.
        if (item.getRemote() != null && !TextUtils.isEmpty(item.getRemote().getName())) {
            helper.setText(R.id.tv_title, item.getRemote().getName());
        }else{
            helper.setText(R.id.tv_title, "");
        }
        helper.addOnClickListener(R.id.tv_title);
        helper.setText(R.id.tv_right_center, item.getTotal() + "");
        // Creation time is in seconds. Multiplying by 1000L makes the product a long, since an int
        // seconds value above about 2.1 million would overflow if multiplied as an int.
        helper.setText(R.id.tv_time, GlobalUtils.formatTime(item.getCreate_time() * 1000L));
    }
}
