/*
 * Binds one row of a ranked gift-sender list: the first three adapter positions get gold, silver
 * and bronze style frames, and every row shows a VIP mark, an avatar and a formatted send total.
 * The row's style is chosen only from its adapter position, not from any rank field on the item.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.widget.ImageView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SugarListAdapter extends BaseQuickAdapter<FeedContentEntity.RwardBean.UserListsBean, BaseViewHolder> {
     public SugarListAdapter(List<FeedContentEntity.RwardBean.UserListsBean> data) {
         super(R.layout.item_sugar_list, data);
    }
     @Override
    protected void convert(BaseViewHolder helper, FeedContentEntity.RwardBean.UserListsBean item) {
         // In this adapter library, setGone(id, true) makes the view visible and false sets it to
         // GONE, so these lines show the VIP mark, avatar and count.
         helper.setGone(R.id.vip_iv,true);
         helper.setGone(R.id.avatar,true);
         helper.setGone(R.id.tv_count,true);
         // Positions 0, 1 and 2 each pick their own frame, top icon and count background, so the
         // top three rows stay visually distinct.
         if(helper.getAdapterPosition()==0){
              helper.setImageResource(R.id.iv_bg,R.drawable.tip_pic_headframe_top1);
              helper.setGone(R.id.iv_bg,true);
              helper.setImageResource(R.id.iv_top,R.drawable.tip_pic_head_top1);
              helper.setGone(R.id.iv_top,true);
              helper.setBackgroundRes(R.id.tv_count,R.drawable.bg_ffd750_sugar);
         }else if(helper.getAdapterPosition()==1){
              helper.setGone(R.id.iv_bg,true);
              helper.setImageResource(R.id.iv_bg,R.drawable.tip_pic_headframe_top2);
              helper.setImageResource(R.id.iv_top,R.drawable.tip_pic_head_top2);
              helper.setGone(R.id.iv_top,true);
              helper.setBackgroundRes(R.id.tv_count,R.drawable.bg_c8c8c8_sugar);
         }else if(helper.getAdapterPosition()==2){
              helper.setGone(R.id.iv_bg,true);
              helper.setImageResource(R.id.iv_bg,R.drawable.tip_pic_headframe_top3);
              helper.setImageResource(R.id.iv_top,R.drawable.tip_pic_head_top3);
              helper.setGone(R.id.iv_top,true);
              helper.setBackgroundRes(R.id.tv_count,R.drawable.bg_ffa45e_sugar);
         }else{
              // Rows are recycled, so a holder that last showed a top-three row must hide the
              // frame and top icon here, or the old rank art would stay on a lower row.
              helper.setGone(R.id.iv_top,false);
              helper.setGone(R.id.iv_bg,false);
              helper.setBackgroundRes(R.id.tv_count,R.drawable.bg_f98ccc_sugar);
         }
        helper.setGone(R.id.tv_count,true);
        VipUtils.setVip(item.getApprove_v(), (ImageView) helper.getView(R.id.vip_iv));
        // numTransformer formats the raw send total before it is shown.
        helper.setText(R.id.tv_count, GlobalUtils.numTransformer(item.getSend_total()));
        // The avatar is loaded only when a URL is present.
        if (item.getAvatar() != null) {
            FrescoImageLoader.avatarImage((SimpleDraweeView) helper.getView(R.id.avatar),item.getAvatar());
        }
    }
}
