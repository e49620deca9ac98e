/*
 * Binds a tab row per entry, colouring the label pink when the entry is selected and gray
 * otherwise, and hiding the separator on the last tab.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.UserPageChildTabEntity;
import com.veltavo.tianbing.widget.recyclerview.CustomBaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的主页Tab菜单
 */

public class UserPageChildTabAdapter extends CustomBaseQuickAdapter<UserPageChildTabEntity, BaseViewHolder> {

    public UserPageChildTabAdapter(List<UserPageChildTabEntity> data) {
        super(R.layout.item_user_page_tab_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPageChildTabEntity item) {
        // setVisible hides the separator on the last position while keeping its space; the
        // position is checked against mData's size.
        helper.setText(R.id.role_name_tv, item.getTabStr())
                .setTextColor(R.id.role_name_tv, ContextCompat.getColor(mContext, item.isSelected() ? R.color.color_pink_b8 : R.color.color_grayaaaa))
                .setVisible(R.id.line, helper.getAdapterPosition() == mData.size() - 1 ? false : true);
    }

    /**
     * Partial updates do nothing here; only a full bind recolours a tab.
     */
    @Override
    protected void payload(BaseViewHolder helper, UserPageChildTabEntity item, List<Object> payloads) {
    }
}
