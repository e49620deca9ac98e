/*
 * Binds a row for a user tied to a tag: avatar, VIP mark, name, related-content count and a
 * relation button whose text and style come from the user's relation value. Name, avatar and
 * button taps go to the item-child click listener. A payload refresh redraws only the button, so a
 * relation change can update the row without reloading the avatar.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.mvp.entity.TagUserEntity;
import com.veltavo.tianbing.widget.recyclerview.CustomBaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TagItemListHorAdapter extends CustomBaseQuickAdapter<TagUserEntity.ListsBean, BaseViewHolder> {

    public TagItemListHorAdapter(List<TagUserEntity.ListsBean> data) {
        super(R.layout.item_tag_hor_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagUserEntity.ListsBean item) {
        // The avatar view goes straight to the Fresco loader with the item's avatar URL.
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avator_iv),item.getAvatar());
        VipUtils.setVip(item.getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
        // The count line reads the tag feed count from the item's interact object and adds a fixed
        // suffix. The button text is converted from the relation code.
        helper.setText(R.id.name_tv, item.getName())
                .setText(R.id.content_count_tv, item.getInteract().getTag_feed_count() + "条相关内容")
                .setText(R.id.action_button, GlobalUtils.relation2StrConvert(item.getRelation()))
                .addOnClickListener(R.id.name_tv)
                .addOnClickListener(R.id.avator_iv)
                .addOnClickListener(R.id.action_button);
        // A relation that can still be followed gets the pink gradient and focus color, and any
        // other relation gets the gray outline. The same branch sits in payload, so both must be
        // changed together.
        if (GlobalUtils.relationFocusable(item.getRelation())) {
            helper.setBackgroundRes(R.id.action_button, R.drawable.shape_bg_gradient_pink);
            helper.setTextColor(R.id.action_button, ContextCompat.getColor(mContext, R.color.color_focus));
        } else {
            helper.setBackgroundRes(R.id.action_button, R.drawable.bg_gray_boundary_r12);
            helper.setTextColor(R.id.action_button, ContextCompat.getColor(mContext, R.color.color_focused));
        }
    }

    /**
     * Repeats only the button part of convert for partial updates. The payloads list itself is
     * never read, so any payload gives the same redraw.
     */
    @Override
    protected void payload(BaseViewHolder helper, TagUserEntity.ListsBean item, List<Object> payloads) {
        helper.setText(R.id.action_button, GlobalUtils.relation2StrConvert(item.getRelation()));
        if (GlobalUtils.relationFocusable(item.getRelation())) {
            helper.setBackgroundRes(R.id.action_button, R.drawable.shape_bg_gradient_pink);
            helper.setTextColor(R.id.action_button, ContextCompat.getColor(mContext, R.color.color_focus));
        } else {
            helper.setBackgroundRes(R.id.action_button, R.drawable.bg_gray_boundary_r12);
            helper.setTextColor(R.id.action_button, ContextCompat.getColor(mContext, R.color.color_focused));
        }
    }
}
