/*
 * Binds search results: avatar via Fresco, nickname styled by VIP level, signature, verification
 * badge and a divider line.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.mvp.entity.UserSearchEntity;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 搜索用户Adapter
 */
public class UserSearchAdapter extends BaseQuickAdapter<UserSearchEntity.ListsBean, BaseViewHolder> {

    public UserSearchAdapter(List<UserSearchEntity.ListsBean> data) {
        super(R.layout.item_search_user_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSearchEntity.ListsBean item) {
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar_iv), item.getAvatar());
        // The name and vip level go to VipLevelUtils, which sets the nickname text and its style
        // on the TextView.
        VipLevelUtils.setNickNameUI((TextView) helper.getView(R.id.user_name_tv), item.getName(), item.getVip());
        helper.setText(R.id.sign_tv, item.getSign());
        VipUtils.setVip(item.getApprove_v(),helper.getView(R.id.vip_iv));
        // The line stays visible unless the layout position equals mData's size.
        helper.setGone(R.id.line, helper.getLayoutPosition() != mData.size() ? true : false);
    }
}
