/*
 * Holds the draggable photo grid for a post, where real photos have a path and an entity with a
 * null path stands for the trailing add tile. replaceData and remove keep at most one such tile at
 * the end, present only while there are between 1 and 8 photos. getRealData hides that tile from
 * callers. convert draws the two kinds of entry differently.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.widget.ImageView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Collection;
import java.util.List;

public class BriefPublishShowImageAdapter extends BaseItemDraggableAdapter<PhotoPreviewEntity, BaseViewHolder> {

    public BriefPublishShowImageAdapter(List<PhotoPreviewEntity> data) {
        super(R.layout.photo_publish_brief_image_item, data);
    }

    @Override
    public void replaceData(Collection<? extends PhotoPreviewEntity> data) {
        super.replaceData(data);
        // For example, 3 photos become 4 entries with the add tile. An empty collection or one
        // with 9 or more entries gets no tile.
        if (data.size() >= 1 && data.size() < 9) {
            addData(new PhotoPreviewEntity());
        }
    }

    public List<PhotoPreviewEntity> getRealData() {
        List<PhotoPreviewEntity> data = getData();
        // The result is a subList view over the adapter's own list when the tile is present, so
        // changes through it reach the adapter's data.
        boolean removeLast = data.size() > 0 && data.get(data.size() - 1).getPhotoPath() == null;
        return removeLast ? data.subList(0, data.size() - 1) : data;
    }

    @Override
    public void remove(int position) {
        super.remove(position);
        // If only the add tile is left, it is removed too and the list becomes empty. If no tile
        // follows the photos, as after removing one of 9, one is appended, giving 8 photos plus
        // the tile.
        if (getRealData().size() == 0 && getData().size() == 1) {
            super.remove(0);
        } else if (getData().size() == getRealData().size()) {
            addData(new PhotoPreviewEntity());
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PhotoPreviewEntity photoPreviewEntity) {
        // For a real photo, photo_iv itself is made unclickable, and taps go through the container
        // and the delete icon. The GIF label shows when the path contains ".gif".
        if (photoPreviewEntity.getPhotoPath() != null) {
            baseViewHolder.getView(R.id.photo_iv).setClickable(false);
            baseViewHolder.addOnClickListener(R.id.container)
                    .addOnClickListener(R.id.delete_iv);
            FrescoImageLoader.loadImage(R.drawable.ic_cartoon_placeholder,
                    R.drawable.ic_cartoon_placeholder,
                    (SimpleDraweeView) baseViewHolder.getView(R.id.photo_iv),
                    FrescoImageLoader.switchFile(photoPreviewEntity.getPhotoPath()));
            baseViewHolder.setVisible(R.id.tv_gif, photoPreviewEntity.getPhotoPath().contains(".gif"));
            baseViewHolder.setVisible(R.id.delete_iv, true);
        } else {
            // The add tile makes photo_iv clickable and reports taps on it, hides the delete icon
            // and the GIF label, and shows the add-photo icon.
            baseViewHolder.getView(R.id.photo_iv).setClickable(true);
            baseViewHolder.addOnClickListener(R.id.photo_iv)
                    .addOnClickListener(R.id.delete_iv);
            baseViewHolder.setVisible(R.id.delete_iv, false);
            baseViewHolder.setVisible(R.id.tv_gif, false);
            ((ImageView) baseViewHolder.getView(R.id.photo_iv)).setImageResource(R.drawable.icon_add_photo);
        }
    }
}
