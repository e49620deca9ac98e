/*
 * Backs an indexed friend list built on IndexableAdapter. Title rows show the index letter, or the
 * fixed label "好友" when mode is set. Content rows show the name with its VIP level, the sign, the
 * avatar and the VIP badge. When built for group creation, each row also shows a select button
 * whose image depends on isCancel() and on whether the caller's selected list contains the entity.
 * This adapter only reads that list, so the caller must refresh the list after changing it.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.veltavo.tianbing.widget.indexablerv.IndexableAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FriendListAdapter extends IndexableAdapter<UserIndexEntity> {

    private LayoutInflater mLayoutInflater;
    private RecyclerView mRv;
    private Context mCtx;
    /**
     * Read only when a title row binds. After setMode, titles already on screen change only once
     * they are rebound.
     */
    private boolean mode = false;
    /**
     * Null when built with the two-argument constructor. It is never modified here.
     */
    private List<UserIndexEntity> mSelected;
    /**
     * Either FROM_AT or FROM_CREATE_GROUP. Only FROM_CREATE_GROUP adds select-button binding.
     */
    private int mFrom;

    public static final int FROM_AT = 101;
    public static final int FROM_CREATE_GROUP = 102;

    /**
     * Defaults to FROM_AT with no selection list, so the select-button branch is skipped.
     */
    public FriendListAdapter(Context context, RecyclerView rv) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mRv = rv;
        this.mCtx = context;
        this.mFrom = FROM_AT;
    }

    public FriendListAdapter(Context context, RecyclerView rv, int from, List<UserIndexEntity> selceted) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mRv = rv;
        this.mCtx = context;
        this.mFrom = from;
        this.mSelected = selceted;
    }

    public void setmSelected(List<UserIndexEntity> selected) {
        this.mSelected = selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.name_index_layout, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.item_focus_or_fans, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        if (mode) {
            vh.tv.setText("好友");
        } else {
            vh.tv.setText(indexTitle);
        }
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, UserIndexEntity entity) {
        ContentVH vh = (ContentVH) holder;
        VipLevelUtils.setNickNameUI(vh.nameTv, entity.getName(), entity.getVip());
        vh.signTv.setText(entity.getSign());
        FrescoImageLoader.avatarImage(vh.avatarIv, entity.getAvatar());
        VipUtils.setVip(entity.getApprove_v(), vh.vipIv);
        // The divider is forced visible on every row, including the last one.
        vh.divider.setVisibility(View.VISIBLE);
        // The select button is touched only in group-creation mode. In other modes it keeps the
        // visibility set by the layout.
        if (mFrom == FROM_CREATE_GROUP) {
            vh.selectBtn.setVisibility(View.VISIBLE);
            // Rows with isCancel() true get the "cantsel" icon with the button enabled. All other
            // rows are disabled and show the selected icon if mSelected contains the entity by
            // equals, or the normal icon otherwise. For example, an empty or null selection gives
            // every such row the normal icon.
            if(entity.isCancel()){
                vh.selectBtn.setEnabled(true);
                vh.selectBtn.setImageResource(R.drawable.icon_duoxuan_cantsel);
            }else{
                vh.selectBtn.setEnabled(false);
                if (!Lists.isEmpty(mSelected)) {
                    if (mSelected.contains(entity)) {
                        vh.selectBtn.setImageResource(R.drawable.icon_duoxuan_selected);
                    } else {
                        vh.selectBtn.setImageResource(R.drawable.icon_duoxuan_normal);
                    }
                } else {
                    vh.selectBtn.setImageResource(R.drawable.icon_duoxuan_normal);
                }
            }

        }
    }

    /**
     * Holds the title row's index label.
     */
    private class IndexVH extends RecyclerView.ViewHolder {

        TextView tv;

        IndexVH(View view) {
            super(view);
            tv = view.findViewById(R.id.tv_index);
        }

    }

    /**
     * Looks up the row views of item_focus_or_fans once per holder, so binding does no view
     * lookups.
     */
    private class ContentVH extends RecyclerView.ViewHolder {

        TextView nameTv, signTv;
        SimpleDraweeView avatarIv;
        ImageView vipIv;
        View divider;
        ImageView selectBtn;

        ContentVH(View view) {
            super(view);
            nameTv = view.findViewById(R.id.user_name_tv);
            signTv = view.findViewById(R.id.user_fans_focus_tv);
            avatarIv = view.findViewById(R.id.img_avatar);
            selectBtn = view.findViewById(R.id.select_btn);
            vipIv = view.findViewById(R.id.vip_iv);
            divider = view.findViewById(R.id.divider);
        }
    }

    public void setMode(boolean mode) {
        this.mode = mode;
    }

}
