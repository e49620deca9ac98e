/*
 * Binds a draggable strip of photo thumbnails, loading each one from its file path or, when that
 * is null, from its Uri, centre-cropped through Glide. replaceData also hides the attached
 * RecyclerView when the new data is empty and shows it otherwise, so the strip disappears when
 * there are no photos.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.List;

public class SmallPhotoPreviewAdapter extends BaseItemDraggableAdapter<PhotoPreviewEntity, BaseViewHolder> {
    public SmallPhotoPreviewAdapter(List<PhotoPreviewEntity> data) {
        super(R.layout.photo_preview_small_item, data);
    }

    @Override
    public void replaceData(Collection<? extends PhotoPreviewEntity> data) {
        super.replaceData(data);
        // getRecyclerView is null before the adapter is attached to a list, and in that case
        // visibility is left alone.
        if (getRecyclerView() != null) {
            if (Kits.Empty.check(data)) {
                getRecyclerView().setVisibility(View.GONE);
            } else {
                getRecyclerView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoPreviewEntity item) {
        // The path wins: the Uri is read only when the path is null, and an empty path string
        // still goes down the path branch.
        if (item.getPhotoPath() != null) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getPhotoPath())
                    .apply(new RequestOptions().centerCrop())
                    .into((ImageView) helper.getView(R.id.photo_iv));
        } else {
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getUri())
                    .apply(new RequestOptions().centerCrop())
                    .into((ImageView) helper.getView(R.id.photo_iv));
        }
        // The click overlay marks entries whose isClick flag is set; this helper's setVisible
        // switches between visible and invisible, so the item keeps its size.
        helper.setVisible(R.id.small_click_view,item.isClick());
    }
}
