/*
 * Binds sub-menu rows from title, icon resource and a red-point flag, and lets callers toggle the
 * point on the fifth entry through setGongLuePoint.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.SubMenuEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 用户Page子菜单Adapter
 */
public class UserPageSubMenuAdapter extends BaseQuickAdapter<SubMenuEntity, BaseViewHolder> {
    public UserPageSubMenuAdapter(List<SubMenuEntity> data) {
        super(R.layout.item_sub_menu_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubMenuEntity item) {
        helper.setText(R.id.title_tv, item.getTitle())
                .setImageResource(R.id.icon_iv, item.getImgRes())
                .setVisible(R.id.red_point, item.isShowPoint());
    }

    /**
     * Index 4 is fixed. Any Throwable, such as when the list has fewer than five entries, is
     * caught and printed, so the call never throws.
     */
    public void setGongLuePoint(boolean showPoint) {
        try {
            mData.get(4).setShowPoint(showPoint);
            // Only that row is rebound, which re-runs convert and updates its red point.
            notifyItemChanged(4);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
