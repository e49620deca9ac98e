/*
 * Binds each selected user to an item_selected_user row, filling only the avatar and the VIP
 * badge.
 */
package com.veltavo.tianbing.chat.mvp.ui.adapter;

import android.widget.ImageView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SelectedUserAdapter extends BaseQuickAdapter<UserIndexEntity, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, and every item uses the same row layout.
     */
    public SelectedUserAdapter(List<UserIndexEntity> data) {
        super(R.layout.item_selected_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIndexEntity item) {
        // Both views are looked up and set on every bind, so a recycled row never keeps the
        // previous user's avatar or badge.
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.user_avatar), item.getAvatar());
        VipUtils.setVip(item.getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
    }
}
