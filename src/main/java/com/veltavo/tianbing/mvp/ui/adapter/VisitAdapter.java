/*
 * Fills each visitor row of the search-user layout with a Fresco avatar, a nickname styled by VIP
 * level, the signature text and an approval badge.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.mvp.entity.VisitorEntity;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VisitAdapter extends BaseQuickAdapter<VisitorEntity.ListsBean, BaseViewHolder> {

    public VisitAdapter(List<VisitorEntity.ListsBean> data) {
        super(R.layout.item_search_user_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorEntity.ListsBean item) {
        FrescoImageLoader.avatarImage(helper.getView(R.id.avatar_iv), item.getAvatar());
        // The nickname view is cast to TextView, so the layout must use one for user_name_tv.
        VipLevelUtils.setNickNameUI((TextView) helper.getView(R.id.user_name_tv), item.getName(), item.getVip());
        helper.setText(R.id.sign_tv,item.getSign());
        // The badge's state comes from the entry's approval value, not from its VIP level.
        VipUtils.setVip(item.getApprove_v(), helper.getView(R.id.vip_iv));

    }
}
