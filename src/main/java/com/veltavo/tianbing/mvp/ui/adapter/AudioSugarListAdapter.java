/*
 * Renders a ranked list of users who sent rewards, each row showing an avatar, a VIP badge and a
 * formatted send total. Rows are styled by adapter position: the first three get their own frame
 * image, top image and count background, and later rows hide both images and use one shared
 * background. In BaseViewHolder.setGone, true means VISIBLE and false means GONE.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.widget.ImageView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AudioSugarListAdapter extends BaseQuickAdapter<FeedEntity.ListsBean.RewardBean.UserListsBean, BaseViewHolder> {
    public AudioSugarListAdapter(List<FeedEntity.ListsBean.RewardBean.UserListsBean> data) {
        super(R.layout.item_sugar_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedEntity.ListsBean.RewardBean.UserListsBean item) {

        // These three views are forced visible on every bind, because a recycled holder may arrive
        // in any state.
        helper.setGone(R.id.vip_iv, true);
        helper.setGone(R.id.avatar, true);
        helper.setGone(R.id.tv_count, true);

        // Position 0 gets the top1 frame, the top1 image and the bg_ffd750 count background.
        // Position 1 gets the top2 set with bg_c8c8c8, and position 2 gets the top3 set with
        // bg_ffa45e.
        if (helper.getAdapterPosition() == 0) {
            helper.setImageResource(R.id.iv_bg, R.drawable.tip_pic_headframe_top1);
            helper.setGone(R.id.iv_bg, true);

            helper.setImageResource(R.id.iv_top, R.drawable.tip_pic_head_top1);
            helper.setGone(R.id.iv_top, true);

            helper.setBackgroundRes(R.id.tv_count, R.drawable.bg_ffd750_sugar);

        } else if (helper.getAdapterPosition() == 1) {
            helper.setGone(R.id.iv_bg, true);
            helper.setImageResource(R.id.iv_bg, R.drawable.tip_pic_headframe_top2);

            helper.setImageResource(R.id.iv_top, R.drawable.tip_pic_head_top2);
            helper.setGone(R.id.iv_top, true);

            helper.setBackgroundRes(R.id.tv_count, R.drawable.bg_c8c8c8_sugar);
        } else if (helper.getAdapterPosition() == 2) {
            helper.setGone(R.id.iv_bg, true);
            helper.setImageResource(R.id.iv_bg, R.drawable.tip_pic_headframe_top3);

            helper.setImageResource(R.id.iv_top, R.drawable.tip_pic_head_top3);
            helper.setGone(R.id.iv_top, true);

            helper.setBackgroundRes(R.id.tv_count, R.drawable.bg_ffa45e_sugar);
        } else {
            helper.setGone(R.id.iv_top, false);
            helper.setGone(R.id.iv_bg, false);

            helper.setBackgroundRes(R.id.tv_count, R.drawable.bg_f98ccc_sugar);
        }

        // This runs after the branches and shows the frame only on the top three rows, matching
        // the branches above.
        helper.setGone(R.id.iv_bg, helper.getAdapterPosition() >= 0 && helper.getAdapterPosition() <= 2);

        VipUtils.setVip(item.getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));

        helper.setText(R.id.tv_count, GlobalUtils.numTransformer(item.getSend_total()));

        // When the avatar is null no load is started, so the avatar view keeps whatever image it
        // held before.
        if (item.getAvatar() != null)
            FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), item.getAvatar());
    }
}
