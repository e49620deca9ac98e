/*
 * Fills an indexed group list for IndexableAdapter, which asks for two kinds of holder: title rows
 * that show an index heading and content rows that show one PersonalGroupListEntity.ListsBean.
 * Content binding sets the name, a signature cut to 16 characters, a member count phrase, and the
 * avatar. The VIP badge is always hidden and the divider is always shown.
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
import com.veltavo.tianbing.chat.mvp.model.entity.PersonalGroupListEntity;
import com.veltavo.tianbing.widget.indexablerv.IndexableAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * @describe： 群列表
 */

public class GroupListAdapter extends IndexableAdapter<PersonalGroupListEntity.ListsBean> {
  private LayoutInflater mLayoutInflater;
  private RecyclerView mRv;
  private Context mCtx;


  public GroupListAdapter(Context context, RecyclerView rv) {
    mLayoutInflater = LayoutInflater.from(context);
    mRv = rv;
    mCtx = context;
  }


  @Override
  public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
    View view = mLayoutInflater.inflate(R.layout.name_index_layout, parent, false);
    return new IndexVH(view);
  }

  @Override
  public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
    View view = mLayoutInflater.inflate(R.layout.item_group_list, parent, false);
    return new ContentVH(view);
  }

  @Override
  public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
    IndexVH indexVH = (IndexVH) holder;
    // The heading text is shown exactly as IndexableAdapter passes it.
    indexVH.tv.setText(indexTitle);
  }

  @Override
  public void onBindContentViewHolder(RecyclerView.ViewHolder holder, PersonalGroupListEntity.ListsBean entity) {
    ContentVH contentVH = (ContentVH) holder;

    contentVH.nameTv.setText(entity.getName());
    // A null sign is passed straight to the TextView, which shows it as empty text. Signs
    // over 16 characters are cut to 16 with "..." appended: 20 characters show as 16 + "...".
    if (entity.getSign() != null && entity.getSign().length() > 16) {
      contentVH.signTv.setText(entity.getSign().substring(0, 16) + "...");
    } else {
      contentVH.signTv.setText(entity.getSign());
    }
    if (entity.getMembers() != null) {

      // A count of exactly 1 gives the singular phrase, and every other count, including 0, uses
      // the "等N个群成员" form; for example, a count of 5 shows "等5个群成员".
      if (entity.getMembers().getCount() == 1) {
        contentVH.mTvCount.setText("1个群成员");
      } else {
        contentVH.mTvCount.setText("等" + entity.getMembers().getCount() + "个群成员");
      }

    } else {
      // With no members object, the count is cleared, so a recycled row does not show the previous
      // group's count.
      contentVH.mTvCount.setText("");
    }
    FrescoImageLoader.avatarImage(contentVH.avatarIv, entity.getAvatar());
    // INVISIBLE rather than GONE, so the badge still takes up its space and names line up across
    // rows.
    contentVH.vipIv.setVisibility(View.INVISIBLE);
    contentVH.divider.setVisibility(View.VISIBLE);

  }


  private class IndexVH extends RecyclerView.ViewHolder {
    TextView tv;

    IndexVH(View itemView) {
      super(itemView);
      tv = (TextView) itemView.findViewById(R.id.tv_index);
    }
  }

  /**
   * Holds the views found once at creation, so binding does no findViewById lookups; tv_count is
   * specific to item_group_list.
   */
  private class ContentVH extends RecyclerView.ViewHolder {
    TextView nameTv, signTv, mTvCount;
    SimpleDraweeView avatarIv;
    ImageView vipIv;
    View divider;

    ContentVH(View itemView) {
      super(itemView);
      nameTv = (TextView) itemView.findViewById(R.id.user_name_tv);
      mTvCount = (TextView) itemView.findViewById(R.id.tv_count);
      signTv = (TextView) itemView.findViewById(R.id.user_fans_focus_tv);
      avatarIv = (SimpleDraweeView) itemView.findViewById(R.id.img_avatar);
      vipIv = (ImageView) itemView.findViewById(R.id.vip_iv);
      divider = itemView.findViewById(R.id.divider);
    }
  }

}
