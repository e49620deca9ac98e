/*
 * Binds group member cells in item_group_member: the avatar, a name that is empty when blank, and
 * a VIP badge. Cells whose sweetid is "0", "1" or "2" get an add or remove icon in place of the
 * avatar.
 */
package com.veltavo.tianbing.chat.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * @describe： 群成员
 */

public class GroupMemberAdapter extends BaseQuickAdapter<ConvGroupInfoEntity.MembersBean.ListsBean, BaseViewHolder> {

    public GroupMemberAdapter(List<ConvGroupInfoEntity.MembersBean.ListsBean> data) {
        super(R.layout.item_group_member, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ConvGroupInfoEntity.MembersBean.ListsBean item) {
        // A null avatar skips loading, which leaves whatever image the recycled view last held
        // unless a sweetid icon below replaces it.
        if (item.getAvatar() != null) {
            FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), item.getAvatar());
        }
        helper.setText(R.id.name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        VipUtils.setVip(item.getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
        // These checks run after the avatar load, so the icon wins: "0" and "2" show the add icon
        // and "1" shows the remove icon; the constant-first equals is safe when sweetid is null.
        if ("0".equals(item.getSweetid())) {
            helper.setImageResource(R.id.avatar, R.drawable.im_icon_memberadd);
        } else if ("1".equals(item.getSweetid())) {
            helper.setImageResource(R.id.avatar, R.drawable.im_icon_memberdel);
        } else if ("2".equals(item.getSweetid())) {
            helper.setImageResource(R.id.avatar, R.drawable.im_icon_memberadd);
        }

    }
}
