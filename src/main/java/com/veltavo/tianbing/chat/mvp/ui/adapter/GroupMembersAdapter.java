/*
 * Binds group members (GroupInfoEntity.ListsBean) into item_focus_or_fans rows with avatar, VIP
 * badge, name, visible divider and signature.
 */
package com.veltavo.tianbing.chat.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * @describe： 群成员
 */

public class GroupMembersAdapter extends BaseQuickAdapter<GroupInfoEntity.ListsBean
        , BaseViewHolder> {


    public GroupMembersAdapter(List<GroupInfoEntity.ListsBean> data) {
        super(R.layout.item_focus_or_fans, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GroupInfoEntity.ListsBean item) {
        SimpleDraweeView imageView = helper.getView(R.id.img_avatar);
        FrescoImageLoader.avatarImage(imageView, item.getAvatar());

        ImageView vipIv = helper.getView(R.id.vip_iv);
        VipUtils.setVip(item.getApprove_v(), vipIv);
        // Calls are chained on the holder. An empty or null signature is shown as the placeholder,
        // and the divider is always made visible.
        helper.setText(R.id.user_name_tv, item.getName())
                .setVisible(R.id.divider, true)
                .setText(R.id.user_fans_focus_tv, TextUtils.isEmpty(item.getSign()) ? "一个没有个性签名的甜品" : item.getSign());

    }


}
