/*
 * Fills the same item_dessert_send row layout as the plain send list, but for a ranking. The
 * subtitle shows the user's sign instead of a bracketed title, and only the finger-heart button
 * forwards clicks to the screen. The heart's selected state mirrors isBiXin, and mIsMine decides
 * whether the heart is shown at all.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.mvp.entity.DessertSeedEntity;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class DessertSendRankAdapter extends BaseQuickAdapter<DessertSeedEntity.DessertItemEntity, BaseViewHolder> {

    private boolean mIsMine;

    public DessertSendRankAdapter(boolean isMine) {
        super(R.layout.item_dessert_send);
        mIsMine = isMine;
    }

    @Override
    protected void convert(BaseViewHolder helper, DessertSeedEntity.DessertItemEntity item) {
        helper.addOnClickListener(R.id.iv_finger_heart);
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.img_avatar), item.getAvatar());
        VipLevelUtils.setNickNameUI((TextView) helper.getView(R.id.user_name_tv), item.getName(), item.getVip());
        helper.getView(R.id.iv_finger_heart).setSelected(item.isBiXin());
        // The count becomes text by appending an empty string. The divider is made invisible
        // rather than gone on the last row, so that row keeps its height; with 3 items, only
        // position 2 loses it.
        helper.setGone(R.id.iv_finger_heart, mIsMine)
                .setText(R.id.user_fans_focus_tv, item.getSign())
                .setText(R.id.tv_dessert_count, item.getCount() + "")
                .setVisible(R.id.divider, helper.getLayoutPosition() != getData().size() - 1);
    }
}
