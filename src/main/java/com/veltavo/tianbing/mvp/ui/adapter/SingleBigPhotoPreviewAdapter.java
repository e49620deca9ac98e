/*
 * Shows each photo entry at content width, with a height scaled from the entry's point, then loads
 * the file into a large-image view through Glide's download-only path. convert takes the point and
 * path from the entry and hands them to setData, which is public and can also be called with any
 * UpdateImageView.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.widget.largeimage.LargeImageViewTarget;
import com.veltavo.tianbing.widget.largeimage.UpdateImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class SingleBigPhotoPreviewAdapter extends BaseQuickAdapter<PhotoPreviewEntity, BaseViewHolder> {
    public SingleBigPhotoPreviewAdapter(List<PhotoPreviewEntity> data) {
        super(R.layout.single_photo_preview_big_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoPreviewEntity item) {
        Point point = item.getPoint();
        UpdateImageView imageView = helper.getView(R.id.iv);
        setData(point, imageView, item.getPhotoPath());
    }

    /**
     * Width is the screen width minus 38dp, and height keeps the point's y/x ratio, so point.x
     * must be non-zero. With a 1080x1920 point and a width of 966px, the height is 1920*966/1080 =
     * 1717 after integer truncation.
     */
    public void setData(Point point, UpdateImageView updateImageView, String path) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int mWidth = displayMetrics.widthPixels - ArmsUtils.dip2px(mContext, 38);
        // Multiplying before dividing means integer truncation only drops the final fraction, not
        // the ratio.
        int height = point.y * mWidth / point.x;
        ViewGroup.LayoutParams lp = updateImageView.getLayoutParams();
        lp.height = height;
        updateImageView.setLayoutParams(lp);
        // downloadOnly fetches the file instead of a decoded bitmap, and the overridden
        // onLoadStarted puts the placeholder drawable into the view until the file arrives.
        Glide.with(updateImageView.getContext())
                .load(path)
                .downloadOnly(new LargeImageViewTarget(updateImageView) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        updateImageView.setImage(R.drawable.cartoon_placeholder);
                    }
                });
    }
}
