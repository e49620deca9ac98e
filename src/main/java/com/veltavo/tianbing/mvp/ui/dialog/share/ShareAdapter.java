/*
 * Binds share entries into a horizontal RecyclerView row, inflating one layout for view type 1 and
 * a header layout for view type 2. Each type-1 item gets outer margins set by its place in the
 * row. When the caller asks for it, the icon also gets side margins from a single gap value. That
 * value is worked out once, after the first bound icon has been laid out, from the window width
 * and that icon's measured width, and is then kept in a field and reused for every later item.
 */
package com.veltavo.tianbing.mvp.ui.dialog.share;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavo.core.utils.DensityUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.ShareEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import timber.log.Timber;

public class ShareAdapter extends BaseMultiItemQuickAdapter<ShareEntity, BaseViewHolder> {

  /**
   * Side margin in pixels for every icon; 0 means the icon keeps the margins its layout declares.
   */
  private int                 itemGap         = 0;
  /**
   * Set after the first gap calculation even when it failed, so the width check runs only once per
   * adapter.
   */
  private boolean             gapInitFinish   = false;
  private boolean             resetGap        = false;
  private Activity            mContext;

  /**
   * resetGap turns the icon gap calculation on; the share dialog passes true only for rows with
   * more than three entries.
   */
  public ShareAdapter(List<ShareEntity> data, Activity context, boolean resetGap) {
    super(data);
    addItemType(2, R.layout.item_share_header_layout);
    addItemType(1, R.layout.item_share_layout);
    mContext = context;
    this.resetGap = resetGap;
  }

  @Override
  protected void convert(BaseViewHolder helper, ShareEntity item) {
    // Type-2 header rows get no binding here.
    if (helper.getItemViewType() == 1) {
      renderItem(helper, item);
    }
  }

  private void renderItem(BaseViewHolder helper, ShareEntity item) {
    helper.setText(R.id.description_tv, item.getDescription());
    helper.setImageResource(R.id.icon_iv, item.getImgRes());
    // The first item gets 19dp on the left, the last 19dp on the right and all others 3dp on both
    // sides, padding the row at its ends; a single-item row takes only the first branch.
    if (helper.getLayoutPosition() == 0) {
      RecyclerView.LayoutParams lp =
          (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
      lp.leftMargin = DensityUtil.dip2px(mContext, 19);
      helper.itemView.setLayoutParams(lp);
    } else if (helper.getLayoutPosition() == mData.size() - 1) {
      RecyclerView.LayoutParams lp =
          (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();

      lp.rightMargin = DensityUtil.dip2px(mContext, 19);
      helper.itemView.setLayoutParams(lp);
    } else {
      RecyclerView.LayoutParams lp =
          (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();

      lp.leftMargin = DensityUtil.dip2px(mContext, 3);
      lp.rightMargin = DensityUtil.dip2px(mContext, 3);
      helper.itemView.setLayoutParams(lp);
    }
    if (resetGap) {
      // Posted so the icon has been measured before its width is read; read during binding, the
      // width could still be 0.
      helper.getView(R.id.icon_iv).post(() -> setGap(helper));
    }
  }

  private void setGap(BaseViewHolder helper) {
    View tv = helper.getView(R.id.icon_iv);
    if (!gapInitFinish) {
      int screenWidth = 0;
      int iconWidth = 0;
      if (mContext != null) {
        try {
          screenWidth = mContext.getWindow().getDecorView().getWidth();
          iconWidth = tv.getMeasuredWidth();
          // Example: if 48dp converts to 144px, four 240px icons plus that margin need 1104px,
          // more than a 1080px window, so no gap is added.
          if (iconWidth * 4 + DensityUtil.dip2px(mContext, 48) > screenWidth) {
            itemGap = 0;
          } else if (iconWidth * 4 + DensityUtil.dip2px(mContext, 48) <= screenWidth &&
              iconWidth * 4 +
                  DensityUtil.dip2px(mContext, 64) >= screenWidth) {
            itemGap = DensityUtil.dip2px(mContext, 5);
          } else if (iconWidth * 4 + DensityUtil.dip2px(mContext, 64) <= screenWidth &&
              iconWidth * 4 +
                  DensityUtil.dip2px(mContext, 80) >= screenWidth) {
            itemGap = DensityUtil.dip2px(mContext, 1);
          } else if (iconWidth * 5 + DensityUtil.dip2px(mContext, 60) <= screenWidth &&
              iconWidth * 5 +
                  DensityUtil.dip2px(mContext, 76) >= screenWidth) {
            itemGap = DensityUtil.dip2px(mContext, 5);
          } else if (iconWidth * 5 + DensityUtil.dip2px(mContext, 76) <= screenWidth &&
              iconWidth * 5 +
                  DensityUtil.dip2px(mContext, 92) >= screenWidth) {
            itemGap = DensityUtil.dip2px(mContext, 1);
          } else {
            itemGap = 0;
          }
          int item4width = iconWidth * 5 + DensityUtil.dip2px(mContext, 73);
          int item6width = iconWidth * 5 + DensityUtil.dip2px(mContext, 88);
          Timber.tag("this").e("" + item4width + item6width);

        } catch (NullPointerException e) {
          e.printStackTrace();
        }
      }
      // Marked done even after a NullPointerException, which leaves itemGap at 0 for the adapter's
      // life.
      gapInitFinish = true;
    }
    if (itemGap != 0) {
      // This cast needs the icon's parent in item_share_layout to be a ConstraintLayout.
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv.getLayoutParams();
      layoutParams.leftMargin = itemGap;
      layoutParams.rightMargin = itemGap;
      tv.setLayoutParams(layoutParams);
    }
  }

}
