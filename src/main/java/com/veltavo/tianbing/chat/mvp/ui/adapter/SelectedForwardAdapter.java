/*
 * Shows the chosen forward targets as avatar chips in item_selected_user. It uses the same
 * three-way getType() dispatch as ForwardAdapter, but it sets only the avatar and VIP badge, with
 * no names or click handling. Every branch sets both the image and the badge, so a recycled chip
 * never keeps the previous target's state.
 */
package com.veltavo.tianbing.chat.mvp.ui.adapter;

import android.widget.ImageView;

import cn.jpush.im.android.api.enums.ConversationType;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.chat.mvp.model.entity.ForwardEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * @describe： 已选转发对象
 */

public class SelectedForwardAdapter extends BaseQuickAdapter<ForwardEntity
        , BaseViewHolder> {
    public SelectedForwardAdapter(List<ForwardEntity> data) {
        super(R.layout.item_selected_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForwardEntity convItem) {
        SimpleDraweeView img = helper.getView(R.id.user_avatar);
        // Type 0: single chats look up cached details by target id, and every other conversation
        // type uses the group cache.
        if (convItem.getType() == 0) {
            if ((convItem.getConversations().getType()).equals(ConversationType.single)) {
                SingleChatDetailDbEntity detailEntity = SingleChatInfoDbManager.getInstance().search(convItem.getConversations().getTargetId());
                if (detailEntity != null) {
                    FrescoImageLoader.avatarImage(img, detailEntity.getAvater());
                    VipUtils.setVip(detailEntity.getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
                } else {
                    img.setActualImageResource(R.drawable.avatar_default_small);
                    // With no cached details, the badge gets level 0, the same value used in every
                    // branch that has no approve level.
                    VipUtils.setVip(0, (ImageView) helper.getView(R.id.vip_iv));
                }
            } else {
                GroupChatDetailDbEntity detailEntity = GroupChatInfoDbManager.getInstance().search(convItem.getConversations().getTargetId());
                if (detailEntity != null) {
                    FrescoImageLoader.avatarImage(img, detailEntity.getAvatar());
                } else {
                    img.setActualImageResource(R.drawable.avatar_default_small);
                }
                // Group conversations always pass level 0, whether or not cached details were
                // found.
                VipUtils.setVip(0, (ImageView) helper.getView(R.id.vip_iv));
            }

        } else if (convItem.getType() == 1) {
            // Type 1 carries no approve level, so the badge gets 0 and only the avatar varies.
            VipUtils.setVip(0, (ImageView) helper.getView(R.id.vip_iv));
            if (convItem.getListsBean() != null) {
                FrescoImageLoader.avatarImage(img, convItem.getListsBean().getAvatar()
                );
            } else {
                img.setActualImageResource(R.drawable.avatar_default_small);

            }
        } else {
            // All other type values read the user entity; without one, the chip falls back to
            // level 0 and the default avatar.
            if (convItem.getUserIndexListEntities() != null) {
                VipUtils.setVip(convItem.getUserIndexListEntities().getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
                FrescoImageLoader.avatarImage(img, convItem.getUserIndexListEntities().getAvatar());
            } else {
                VipUtils.setVip(0, (ImageView) helper.getView(R.id.vip_iv));
                img.setActualImageResource(R.drawable.avatar_default_small);
            }
        }
    }
}
