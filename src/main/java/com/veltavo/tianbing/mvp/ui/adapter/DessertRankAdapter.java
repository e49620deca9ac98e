/*
 * Lists dessert ranking entries with avatar, VIP-styled nickname, a title wrapped in 《》, a count
 * and a 1-based rank. The finger-heart button's selected state follows isBiXin, and the isMine
 * flag given at construction decides whether that button is shown. Taps on the heart, avatar and
 * name go to the adapter's child-click listener.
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

public class DessertRankAdapter extends BaseQuickAdapter<DessertSeedEntity.DessertItemEntity, BaseViewHolder> {
    /**
     * Fixed at construction and applied to every row's finger-heart visibility.
     */
    private boolean mIsMine;

    public DessertRankAdapter(boolean isMine) {
        // The adapter starts with no data list; rows appear only once data is supplied through the
        // base adapter.
        super(R.layout.item_dessert_rank);
        this.mIsMine = isMine;
    }

    @Override
    protected void convert(BaseViewHolder helper, DessertSeedEntity.DessertItemEntity item) {
        helper.addOnClickListener(R.id.iv_finger_heart, R.id.img_avatar, R.id.user_name_tv);
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.img_avatar), item.getAvatar());
        VipLevelUtils.setNickNameUI((TextView) helper.getView(R.id.user_name_tv), item.getName(), item.getVip());
        // The selected state drives the heart's appearance and is set on every bind, so recycled
        // rows reflect their own item.
        helper.getView(R.id.iv_finger_heart).setSelected(item.isBiXin());

        // The heart shows only when mIsMine is true. The rank is adapter position + 1, so position
        // 0 shows "1". The divider is made invisible, not gone, on the last data row, keeping its
        // space.
        helper.setGone(R.id.iv_finger_heart, mIsMine)
                .setText(R.id.user_fans_focus_tv, "《" + item.getTitle() + "》")
                .setText(R.id.tv_dessert_count, item.getCount() + "")
                .setText(R.id.tv_grid, helper.getAdapterPosition() + 1 + "")
                .setVisible(R.id.divider, helper.getLayoutPosition() != getData().size() - 1);
    }
}
