/*
 * Binds group members (GroupInfoEntity.ListsBean) into item_focus_or_fans rows showing avatar, VIP
 * badge, name and signature, with a fixed icon for the entry that stands for all members.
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
 * @describe： @ 群成员
 */

public class GroupArteAdapter extends BaseQuickAdapter<GroupInfoEntity.ListsBean
        , BaseViewHolder> {


    public GroupArteAdapter(List<GroupInfoEntity.ListsBean> data) {
        super(R.layout.item_focus_or_fans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInfoEntity.ListsBean item) {

        SimpleDraweeView imageView = helper.getView(R.id.img_avatar);
        // The entry is found by comparing its name with the all_members string resource, so any
        // member whose name has that exact text also gets the fixed icon; TextUtils.equals treats
        // null names as non-matching.
        if (TextUtils.equals(item.getName(), mContext.getString(R.string.all_members))) {
            imageView.setActualImageResource(R.drawable.im_pic_avatar_arte);
        } else {
            FrescoImageLoader.avatarImage(imageView, item.getAvatar());
        }
        ImageView vipIv = helper.getView(R.id.vip_iv);
        VipUtils.setVip(item.getApprove_v(), vipIv);

        // An empty or null signature is shown as the placeholder text.
        helper.setText(R.id.user_name_tv, item.getName())
                .setText(R.id.user_fans_focus_tv, TextUtils.isEmpty(item.getSign()) ? "一个没有个性签名的甜品" : item.getSign());

    }


}
