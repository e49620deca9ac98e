/*
 * Binds each dessert-sending record into an item_dessert_send row: the avatar, a nickname styled
 * by VIP level, the title in 《》 brackets, the count, and a finger-heart button whose selected
 * state follows isBiXin. Clicks on the heart, avatar and name are registered so that the owning
 * screen receives them through the base adapter's child-click callback.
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

public class DessertSendAdapter extends BaseQuickAdapter<DessertSeedEntity.DessertItemEntity, BaseViewHolder> {

    /**
     * Passed to setGone for the heart. True shows the button; false removes it from the layout for
     * every row.
     */
    private boolean mIsMine;

    public DessertSendAdapter(boolean isMine) {
        super(R.layout.item_dessert_send);
        mIsMine = isMine;
    }

    @Override
    protected void convert(BaseViewHolder helper, DessertSeedEntity.DessertItemEntity item) {
        helper.addOnClickListener(R.id.iv_finger_heart, R.id.img_avatar, R.id.user_name_tv);
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.img_avatar), item.getAvatar());
        VipLevelUtils.setNickNameUI((TextView) helper.getView(R.id.user_name_tv), item.getName(), item.getVip());
        helper.getView(R.id.iv_finger_heart).setSelected(item.isBiXin());
        // The divider goes invisible, keeping its space, only on the last row. With 5 items,
        // position 4 equals size minus one, so only that row hides it.
        helper.setGone(R.id.iv_finger_heart, mIsMine)
                .setText(R.id.user_fans_focus_tv, "《" + item.getTitle() + "》")
                .setText(R.id.tv_dessert_count, item.getCount() + "")
                .setVisible(R.id.divider, helper.getLayoutPosition() != getData().size() - 1);

    }
}
