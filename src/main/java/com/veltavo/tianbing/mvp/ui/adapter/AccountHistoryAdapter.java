/*
 * Renders previously used login accounts as list rows, each showing an avatar, the account name
 * and a line describing how the account signed in. Taps on three child views are registered so
 * that the adapter's child-click callback can handle them.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class AccountHistoryAdapter extends BaseQuickAdapter<LoginInfoEntity, BaseViewHolder> {


    public AccountHistoryAdapter(ArrayList<LoginInfoEntity> data) {
        super(R.layout.layout_login_history, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final LoginInfoEntity item) {
        FrescoImageLoader.avatarImage((SimpleDraweeView) baseViewHolder.getView(R.id.avatar), item.getAvatar());

        // The three ids are chained, so tapping the info line, the avatar or the name each fires
        // the child-click callback for this row.
        baseViewHolder.addOnClickListener(R.id.account_info)
                .addOnClickListener(R.id.avatar)
                .addOnClickListener(R.id.account_name);

        // A switch on a String throws NullPointerException when getLogintype returns null. A type
        // outside the four listed cases sets no text, so account_info keeps whatever the layout or
        // a recycled row last showed. For example, "phone" with area "+86" gives "手机号登录: +86 "
        // followed by the phone.
        switch (item.getLogintype()) {
            case "weixin":
                baseViewHolder.setText(R.id.account_info, "微信登录: " + item.getOrigin_name());
                break;
            case "qq":
                baseViewHolder.setText(R.id.account_info, "QQ登录: " + item.getOrigin_name());
                break;
            case "sina":
                baseViewHolder.setText(R.id.account_info, "微博登录: " + item.getOrigin_name());
                break;
            case "phone":
                baseViewHolder.setText(R.id.account_info, "手机号登录: " + item.getArea() + " " + item.getPhone());
                break;
        }
        baseViewHolder.setText(R.id.account_name, item.getName());
    }
}
