/*
 * Binds forward targets into multi-select rows of item_focus_or_fans. Each ForwardEntity takes one
 * of three paths by getType(): 0 reads a conversation and looks up cached single or group chat
 * details, 1 reads getListsBean(), and any other value reads getUserIndexListEntities(). Clicking
 * a row adds or removes the item in the caller's mSelected list and then passes that same list to
 * the optional OnSelectListener. setmSelected must be called before any row binds, because convert
 * reads the list with no null check.
 */
package com.veltavo.tianbing.chat.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jpush.im.android.api.enums.ConversationType;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.chat.mvp.model.entity.ForwardEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * @describe： 转发
 */

public class ForwardAdapter extends BaseQuickAdapter<ForwardEntity
        , BaseViewHolder> {
    /**
     * Caller-owned selection list that row clicks change in place, so the caller's reference
     * always shows the current selection; membership uses contains/remove, which depend on
     * ForwardEntity equality.
     */
    private List<ForwardEntity> mSelected;
    private OnSelectListener mSelectListener;

    /**
     * Uses the same row layout as GroupArteAdapter and GroupMembersAdapter, so the ids looked up
     * in convert must exist in item_focus_or_fans.
     */
    public ForwardAdapter(List<ForwardEntity> data) {
        super(R.layout.item_focus_or_fans, data);
    }

    /**
     * Keeps the reference rather than a copy, so adding and removing through clicks also changes
     * the caller's list.
     */
    public void setmSelected(List<ForwardEntity> mSelected) {
        this.mSelected = mSelected;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    /**
     * Receives the live mSelected list after each toggle, not a snapshot, so a listener that keeps
     * it sees later toggles too.
     */
    public interface OnSelectListener {
        void onSelect(List<ForwardEntity> selected);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForwardEntity convItem) {
        SimpleDraweeView view = helper.getView(R.id.img_avatar);
        ImageView vipIv = helper.getView(R.id.vip_iv);
        RelativeLayout rlBg = helper.getView(R.id.rl_bg);
        ImageView selectBtn = helper.getView(R.id.select_btn);

        // Rows are recycled, so both the button's visibility and its icon are set again on every
        // bind; otherwise a reused row could show another item's selection state.
        helper.setVisible(R.id.divider, true);
        selectBtn.setVisibility(View.VISIBLE);
        if (mSelected.contains(convItem)) {
            selectBtn.setImageResource(R.drawable.icon_duoxuan_selected);
        } else {
            selectBtn.setImageResource(R.drawable.icon_duoxuan_normal);
        }
        // The click only swaps this row's icon and changes the list, with no adapter refresh; the
        // toggle checks the list first, so a double add cannot happen through this path.
        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelected.contains(convItem)) {
                    selectBtn.setImageResource(R.drawable.icon_duoxuan_normal);
                    mSelected.remove(convItem);
                } else {
                    selectBtn.setImageResource(R.drawable.icon_duoxuan_selected);
                    mSelected.add(convItem);
                }
                if (mSelectListener != null) {
                    mSelectListener.onSelect(mSelected);
                }
            }
        });

        // Type 0 is a chat conversation: single chats use SingleChatInfoDbManager and every other
        // conversation type uses GroupChatInfoDbManager, both keyed by the conversation's target
        // id.
        if (convItem.getType() == 0) {
            if ((convItem.getConversations().getType()).equals(ConversationType.single)) {
                SingleChatDetailDbEntity detailEntity = SingleChatInfoDbManager.getInstance().search(convItem.getConversations().getTargetId());
                if (detailEntity != null) {
                    setName(helper, detailEntity.getName());
                    VipUtils.setVip(detailEntity.getApprove_v(), vipIv);
                    vipIv.setVisibility(View.VISIBLE);
                    // An empty or null signature is replaced by the fixed placeholder text, so the
                    // second line is never blank when details are cached.
                    helper.setText(R.id.user_fans_focus_tv, !TextUtils.isEmpty(detailEntity.getExtra()) ? detailEntity.getExtra() : "一个没有个性签名的甜品");
                    FrescoImageLoader.avatarImage(view, detailEntity.getAvater());
                } else {
                    view.setActualImageResource(R.drawable.avatar_default_small);
                    setName(helper, convItem.getConversations().getTitle());
                    helper.setText(R.id.user_fans_focus_tv, "");
                    vipIv.setVisibility(View.GONE);
                }
            } else {
                // Group conversations never show a VIP badge, and when details are cached the
                // subtitle repeats the group name that is also used as the title.
                vipIv.setVisibility(View.GONE);
                GroupChatDetailDbEntity detailEntity = GroupChatInfoDbManager.getInstance().search(convItem.getConversations().getTargetId());
                if (detailEntity != null) {
                    helper.setText(R.id.user_fans_focus_tv, detailEntity.getName());
                    setName(helper, detailEntity.getName());
                    FrescoImageLoader.avatarImage(view, detailEntity.getAvatar());
                } else {
                    view.setActualImageResource(R.drawable.avatar_default_small);
                    // Fallback when no cached details exist: default avatar, conversation title,
                    // and empty subtitle; the badge was already hidden above.
                    setName(helper, convItem.getConversations().getTitle());
                    helper.setText(R.id.user_fans_focus_tv, "");

                }
            }

        } else if (convItem.getType() == 1) {
            // Type 1 hides the badge and shows the bean's name as both title and subtitle.
            vipIv.setVisibility(View.GONE);
            if (convItem.getListsBean() != null) {
                helper.setText(R.id.user_fans_focus_tv, convItem.getListsBean().getName());
                setName(helper, convItem.getListsBean().getName());
                FrescoImageLoader.avatarImage(view, convItem.getListsBean().getAvatar());
            } else {
                view.setActualImageResource(R.drawable.avatar_default_small);
                // This fallback, like the one in the last branch, still reads getConversations(),
                // so an item whose own bean is null needs a conversation set.
                setName(helper, convItem.getConversations().getTitle());
                helper.setText(R.id.user_fans_focus_tv, "");
            }
        } else {
            // All remaining type values land here, not just 2; the placeholder rule for empty
            // signatures matches the single-chat branch.
            if (convItem.getUserIndexListEntities() != null) {
                setName(helper, convItem.getUserIndexListEntities().getName());
                VipUtils.setVip(convItem.getUserIndexListEntities().getApprove_v(), vipIv);
                vipIv.setVisibility(View.VISIBLE);
                helper.setText(R.id.user_fans_focus_tv, !TextUtils.isEmpty(convItem.getUserIndexListEntities().getSign()) ? convItem.getUserIndexListEntities().getSign() : "一个没有个性签名的甜品");
                FrescoImageLoader.avatarImage(view, convItem.getUserIndexListEntities().getAvatar());
            } else {
                view.setActualImageResource(R.drawable.avatar_default_small);
                setName(helper, convItem.getConversations().getTitle());
                helper.setText(R.id.user_fans_focus_tv, "");
                vipIv.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Puts the title text into user_name_tv; used by every branch so the title id is kept in one
     * place.
     */
    private void setName(BaseViewHolder holder, String name) {
        holder.setText(R.id.user_name_tv, name);
    }
}
