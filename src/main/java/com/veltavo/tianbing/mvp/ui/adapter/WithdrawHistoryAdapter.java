/*
 * Fills each withdrawal history row in the shared transfer-history layout. It hides two unused
 * views, shows the account text and status description, formats the amount to two decimals after a
 * yuan sign, colours the status by code, and formats the creation time.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.text.TextUtils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.mvp.entity.WithdrawHistoryEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WithdrawHistoryAdapter extends BaseQuickAdapter<WithdrawHistoryEntity.ListsBean, BaseViewHolder> {
    public WithdrawHistoryAdapter(List<WithdrawHistoryEntity.ListsBean> data) {
        super(R.layout.item_transfer_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawHistoryEntity.ListsBean item) {

        // setGone with false hides these views, which this list does not use.
        helper.setGone(R.id.ll_right_center, false)
                .setGone(R.id.iv_sugar, false)
              ;
        // Empty text is set explicitly because rows are recycled, and the previous row's title
        // would otherwise remain.
        if (!TextUtils.isEmpty(item.getAccount_str())){
            helper.setText(R.id.tv_title,item.getAccount_str());
        }else helper.setText(R.id.tv_title,"");

        // status_info can be null, in which case the description is cleared rather than read.
        if (item.getStatus_info() != null && !TextUtils.isEmpty(item.getStatus_info().getDesc())){
            helper.setText(R.id.tv_bottom,item.getStatus_info().getDesc());
        }else helper.setText(R.id.tv_bottom,"");
        helper.setText(R.id.tv_right_top, "￥" + StringUtils.formatScale("" + item.getMoney(), 2));

        //状态
        if (item.getStatus() == 200){
            helper.setTextColor(R.id.tv_bottom, mContext.getResources().getColor(R.color.color_72D14E));
        }else if (item.getStatus() == 0){
            helper.setTextColor(R.id.tv_bottom, mContext.getResources().getColor(R.color.ffaaaaaa));
        }else {
            helper.setTextColor(R.id.tv_bottom, mContext.getResources().getColor(R.color.color_FF7878));
        }
        //交易时间
        helper.setText(R.id.tv_time, GlobalUtils.formatTime(item.getCreate_time() * 1000L));
    }
}
