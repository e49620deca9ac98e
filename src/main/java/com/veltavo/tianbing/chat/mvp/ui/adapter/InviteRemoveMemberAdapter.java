/*
 * Fills an indexed list of UserIndexEntity rows for choosing people to invite to a group or remove
 * from it. IndexableAdapter creates and binds title and content holders. Content rows show the
 * user and a selection icon that reflects the caller's mSelected list; entities flagged isCancel
 * show a fixed icon instead. setMode switches every section heading from its index letter to one
 * fixed label chosen by the constructor.
 */
package com.veltavo.tianbing.chat.mvp.ui.adapter;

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
import com.veltavo.tianbing.widget.indexablerv.IndexableAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * @describe： 选择邀请/删除群成员
 */

public class InviteRemoveMemberAdapter extends IndexableAdapter<UserIndexEntity> {
    private LayoutInflater mLayoutInflater;
    private RecyclerView mRv;
    private Context mCtx;
    /**
     * Read-only here: only contains is used. A null or empty list shows every selectable row as
     * unselected.
     */
    private List<UserIndexEntity> mSelected;
    /**
     * When true, every title row shows stickyTitle instead of its index heading.
     */
    private boolean mode = false;
    /**
     * Stays "好友" when the two-argument constructor is used.
     */
    private String stickyTitle = "好友";

    public void setmSelected(List<UserIndexEntity> mSelected) {
        this.mSelected = mSelected;
    }

    public InviteRemoveMemberAdapter(Context context, RecyclerView rv) {
        mLayoutInflater = LayoutInflater.from(context);
        mRv = rv;
        mCtx = context;
    }

    /**
     * type 1 selects the "好友" label, and any other value selects "群成员"; selceted becomes the
     * shared selection list.
     */
    public InviteRemoveMemberAdapter(Context context, RecyclerView rv, List<UserIndexEntity> selceted, int type) {
        mLayoutInflater = LayoutInflater.from(context);
        mRv = rv;
        mCtx = context;
        mSelected = selceted;
        if (type == 1) {
            stickyTitle = "好友";
        } else {
            stickyTitle = "群成员";
        }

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
        IndexVH indexVH = (IndexVH) holder;
        // In mode, every section shows the same label, so all headings read alike whatever index
        // letter they stand for.
        if (mode) {
            indexVH.tv.setText(stickyTitle);

        } else {
            indexVH.tv.setText(indexTitle);
        }
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, UserIndexEntity entity) {
        ContentVH contentVH = (ContentVH) holder;
        contentVH.nameTv.setText(entity.getName());
        // The signature is set directly, with no placeholder for an empty one, unlike the other
        // member adapters.
        contentVH.signTv.setText(entity.getSign());
        FrescoImageLoader.avatarImage(contentVH.avatarIv, entity.getAvatar());
        VipUtils.setVip(entity.getApprove_v(), contentVH.vipIv);
        contentVH.divider.setVisibility(View.VISIBLE);
        contentVH.selectBtn.setVisibility(View.VISIBLE);
        // isCancel rows get the cantsel icon and an enabled button. All other rows get a disabled
        // button, with the icon chosen by whether mSelected contains the entity, which depends on
        // UserIndexEntity equality.
        if (entity.isCancel()) {
            contentVH.selectBtn.setEnabled(true);
            contentVH.selectBtn.setImageResource(R.drawable.icon_duoxuan_cantsel);
        } else {
            contentVH.selectBtn.setEnabled(false);
            if (!Lists.isEmpty(mSelected)) {
                if (mSelected.contains(entity)) {
                    contentVH.selectBtn.setImageResource(R.drawable.icon_duoxuan_selected);
                } else {
                    contentVH.selectBtn.setImageResource(R.drawable.icon_duoxuan_normal);

                }
            } else {
                contentVH.selectBtn.setImageResource(R.drawable.icon_duoxuan_normal);
            }

        }


    }

    /**
     * Only stores the flag; headings already bound keep their old text until they are bound again.
     */
    public void setMode(boolean mode) {
        this.mode = mode;
    }


    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Holds the row views found once at creation; the ids come from item_focus_or_fans.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView nameTv, signTv;
        SimpleDraweeView avatarIv;
        ImageView selectBtn, vipIv;
        View divider;


        ContentVH(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.user_name_tv);
            signTv = (TextView) itemView.findViewById(R.id.user_fans_focus_tv);
            avatarIv = (SimpleDraweeView) itemView.findViewById(R.id.img_avatar);
            selectBtn = (ImageView) itemView.findViewById(R.id.select_btn);
            vipIv = (ImageView) itemView.findViewById(R.id.vip_iv);
            divider = itemView.findViewById(R.id.divider);
        }
    }

}
