/*
 * Binds a mixed list of user rows with three layouts: recommended users with a follow button,
 * existing follow or fan entries, and a header layout. convert switches on the holder's view type
 * and takes the matching bean out of the UserFocusFansEntity wrapper. The header layout needs no
 * binding. Taps on the follow button are reported through the base adapter's child-click
 * mechanism.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.FollowFamousEntity;
import com.veltavo.tianbing.mvp.entity.UserFocusFansEntity;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.veltavo.tianbing.widget.recyclerview.CustomBaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FocusFansAdapter extends CustomBaseMultiItemQuickAdapter<UserFocusFansEntity, BaseViewHolder> {

    /**
     * 推荐
     */
    public static final int USER_RECOMMEND = 0x00000001;
    /**
     * 原来数据
     */
    public static final int USER_ORIGINAL = 0x00000002;
    /**
     * 用户推荐头部
     */
    public static final int USER_HEADER = 0x00000003;

    /**
     * Each type constant is mapped to its layout here. A holder whose view type is none of the
     * three constants is left unbound by convert.
     */
    public FocusFansAdapter(List<UserFocusFansEntity> data) {
        super(data);
        addItemType(USER_RECOMMEND, R.layout.item_follow_famous_layout);
        addItemType(USER_ORIGINAL, R.layout.item_focus_or_fans);
        addItemType(USER_HEADER, R.layout.header_focused_no_more_data_recommend_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFocusFansEntity item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case USER_RECOMMEND:
                // 推荐
                renderRecommend(helper, item.getFollowListsBean());
                break;
            case USER_ORIGINAL:
                // 原来数据
                renderOriginal(helper, item.getFocusFansBean());
                break;
            case USER_HEADER:
                // 用户推荐头部
                renderEntityRecommendHead();
                break;
            default:
                break;
        }
    }

    /**
     * This override is empty, so a call to this hook rebinds nothing in the row.
     */
    @Override
    protected void payload(BaseViewHolder helper, UserFocusFansEntity item, List<Object> payloads) {

    }

    private void renderRecommend(BaseViewHolder helper, FollowFamousEntity.ListsBean item) {
        // 头像
        FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar),
                item.getAvatar());
        // 用户昵称
        VipLevelUtils.setNickNameUI((TextView) helper.getView(R.id.name), item.getName(), item.getVip());
        // 签名
        helper.setText(R.id.sign, item.getSign());
        // Vip等级标志
        VipUtils.setVip((item.getApprove_v()), (ImageView) helper.getView(R.id.vip_iv));
        // 内容
        helper.setText(R.id.message, item.getInteract_str());

        // Registers the follow button for child clicks. Its label, background and color depend
        // only on item.isFollow(), so the button changes only after that flag changes and the row
        // is rebound.
        helper.addOnClickListener(R.id.right_text);

        // Both branches set the text, the background and the color. A recycled row therefore never
        // keeps the other state's look.
        if (!item.isFollow()) {
            helper.setText(R.id.right_text, "关注");
            helper.setBackgroundRes(R.id.right_text, R.drawable.shape_bg_gradient_pink);
            helper.setTextColor(R.id.right_text, ContextCompat.getColor(mContext, R.color.color_focus));
        } else {
            helper.setText(R.id.right_text, "已关注");
            helper.setBackgroundRes(R.id.right_text, R.drawable.bg_gray_boundary_r12);
            helper.setTextColor(R.id.right_text, ContextCompat.getColor(mContext, R.color.color_focused));
        }
    }

    private void renderOriginal(BaseViewHolder helper, FocusFansEntity.ListsBean item) {
        FrescoImageLoader.avatarImage((SimpleDraweeView)
                helper.getView(R.id.img_avatar), item.getAvatar());
        VipUtils.setVip(item.getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
        VipLevelUtils.setNickNameUI((TextView) helper.getView(R.id.user_name_tv), item.getName(), item.getVip());
        // The divider is hidden only on the adapter's last row, counted across all view types.
        // With 5 items, position 4 gives 5 - 1 != 4, which is false, so the divider is gone.
        helper.setText(R.id.user_fans_focus_tv, item.getSign())
                .setGone(R.id.divider, getItemCount() - 1 != helper.getAdapterPosition());
    }

    /**
     * The header layout is static, so nothing is bound.
     */
    private void renderEntityRecommendHead() {
    }

}
