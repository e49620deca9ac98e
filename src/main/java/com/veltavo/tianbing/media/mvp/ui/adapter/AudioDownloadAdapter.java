/*
 * Binds downloaded audio entries to rows of view_audio_download_item: title, owner name, formatted
 * length and cover image. The adapter does no deletion itself. A delete click passes the row
 * position, the entity and this adapter to the OnDeleteListener set from outside, which decides
 * what to remove and refresh.
 */
package com.veltavo.tianbing.media.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.veltavo.core.base.adapter.CommonAdapter;
import com.veltavo.core.base.adapter.ViewHolder;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.fresco.ImageLoaderListener;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.utils.PlayTimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AudioDownloadAdapter extends CommonAdapter<AudioEntity> {

    private OnDeleteListener deleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.deleteListener = onDeleteListener;
    }

    public AudioDownloadAdapter(Context context, List<AudioEntity> data) {
        super(context, data);
    }

    @Override
    protected void convert(ViewHolder holder, AudioEntity audioEntity, int position) {

        holder.setText(R.id.tv_title, audioEntity.getTitle());

        // Only the first row shows v_line. Both cases are set explicitly so that a reused row does
        // not keep the line from an earlier bind.
        if (position == 0) {
            holder.setVisible(R.id.v_line, true);
        } else {
            holder.setVisible(R.id.v_line, false);
        }

        if (audioEntity.getOwnerEntity() != null) {
            holder.setText(R.id.tv_owner_name, audioEntity.getOwnerEntity().getName());
        }

        holder.setText(R.id.tv_timelength, PlayTimeUtils.makeTimeString(audioEntity.getTimelength()));

        // No image load starts without an artist URL. With a URL, the same default cover drawable
        // is passed for both image arguments, and the empty listener ignores the outcome.
        if (!TextUtils.isEmpty(audioEntity.getArtistUrl())) {
            FrescoImageLoader.loadImageAndMonitor(R.drawable.audio_default_covers, R.drawable.audio_default_covers, (SimpleDraweeView) holder.getView(R.id.iv_music_bg), audioEntity.getArtistUrl(), new ImageLoaderListener() {
                @Override
                public void loadSuccess() {
                }

                @Override
                public void loadFailure() {
                }
            });
        }

        // The lambda captures position from this bind, so the listener receives the index the row
        // had when it was last bound.
        holder.setOnClickListener(R.id.ll_delete_layout, view -> {
            if (deleteListener != null) {
                deleteListener.onDelete(position, audioEntity, this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_audio_download_item;
    }

    public interface OnDeleteListener {
        void onDelete(int position, AudioEntity audioEntity, AudioDownloadAdapter adapter);
    }

}
