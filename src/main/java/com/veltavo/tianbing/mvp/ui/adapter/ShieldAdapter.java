/*
 * Binds user rows showing an avatar, a name and a sign, and routes taps on the relieve button,
 * name, sign and avatar to the adapter's child click listener. The screen that owns the adapter
 * decides what each tap does.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.mvp.entity.UserListsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ShieldAdapter extends BaseQuickAdapter<UserListsEntity.ListsBean, BaseViewHolder> {

    public ShieldAdapter(List<UserListsEntity.ListsBean> data) {
        super(R.layout.item_shield_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListsEntity.ListsBean item) {
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar), item.getAvatar());
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.sign, item.getSign());

        // These listeners are registered on every bind, and the owning screen tells the taps apart
        // by view id.
        helper.addOnClickListener(R.id.relieve).addOnClickListener(R.id.name)
                .addOnClickListener(R.id.sign)
                .addOnClickListener(R.id.avatar);
    }
}
