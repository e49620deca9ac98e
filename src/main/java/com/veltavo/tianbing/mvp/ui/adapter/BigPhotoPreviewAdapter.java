/*
 * Shows photos one per row as large images. Each row's image view is first resized to the entity's
 * stored height, and then Glide downloads the photo to a file that LargeImageViewTarget receives
 * for that view.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.view.ViewGroup;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.widget.largeimage.LargeImageViewTarget;
import com.veltavo.tianbing.widget.largeimage.UpdateImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BigPhotoPreviewAdapter extends BaseQuickAdapter<PhotoPreviewEntity, BaseViewHolder> {

    public BigPhotoPreviewAdapter(List<PhotoPreviewEntity> data) {
        super(R.layout.photo_preview_big_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PhotoPreviewEntity photoPreviewEntity) {
        setData(baseViewHolder, photoPreviewEntity);
    }

    private void setData(BaseViewHolder baseViewHolder, PhotoPreviewEntity photoPreviewEntity) {
        UpdateImageView imageView = baseViewHolder.getView(R.id.photo_iv);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The height is only changed when it differs from the stored value. setLayoutParams is
        // still called every time, which requests a new layout.
        if (layoutParams.height != photoPreviewEntity.getH())
            layoutParams.height = photoPreviewEntity.getH();
        imageView.setLayoutParams(layoutParams);

        // downloadOnly fetches the source into Glide's cache and delivers the File to the target,
        // with no decoding into a bitmap here.
        Glide.with(imageView.getContext())
                .load(photoPreviewEntity.getPhotoPath())
                .downloadOnly(new LargeImageViewTarget(imageView));
    }

}
