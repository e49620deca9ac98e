/*
 * Binds audio history entries to a single row layout. Each row gets a title, owner name, formatted
 * play length and cover art, all taken from the item's nested audio record.
 */
package com.veltavo.tianbing.history.mvp.ui.adapter;

import android.text.TextUtils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.fresco.ImageLoaderListener;
import com.veltavo.tianbing.history.mvp.model.entity.AudioHistoryItemEntity;
import com.veltavo.tianbing.utils.PlayTimeUtils;
import com.veltavo.tianbing.widget.recyclerview.CustomBaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AudioHistoryAdapter extends CustomBaseMultiItemQuickAdapter<AudioHistoryItemEntity, BaseViewHolder> {

    public AudioHistoryAdapter(List<AudioHistoryItemEntity> data) {
        super(data);
        // Type 0 is the only view type this adapter maps to a layout.
        addItemType(0, R.layout.view_audio_history_item);
    }

    @Override
    protected void payload(BaseViewHolder helper, AudioHistoryItemEntity item, List<Object> payloads) {

    }

    @Override
    protected void convert(BaseViewHolder helper, AudioHistoryItemEntity item) {
        // Entries without a nested audio record are skipped entirely, so none of their row's views
        // are set.
        if (item.getAudioHistoryEntity() != null) {
            helper.setText(R.id.tv_title,item.getAudioHistoryEntity().getTitle());
            // The owner name is set only when an owner record exists.
            if (item.getAudioHistoryEntity().getOwnerEntity()!= null){
                helper.setText(R.id.tv_owner_name,item.getAudioHistoryEntity().getOwnerEntity().getName());
            }
            helper.setText(R.id.tv_timelength, PlayTimeUtils.makeTimeString(item.getAudioHistoryEntity().getTimelength()));
            // Cover art loads only for a non-empty URL, with the same default cover passed as both
            // drawable arguments. The listener's callbacks are empty, so the load result is
            // ignored.
            if (!TextUtils.isEmpty(item.getAudioHistoryEntity().getArtistUrl())){
                FrescoImageLoader.loadImageAndMonitor(
                        R.drawable.audio_default_covers,
                        R.drawable.audio_default_covers,
                        (SimpleDraweeView) helper.getView(R.id.iv_music_bg),
                        item.getAudioHistoryEntity().getArtistUrl(),
                        new ImageLoaderListener() {
                            @Override
                            public void loadSuccess() {

                            }

                            @Override
                            public void loadFailure() {

                            }
                        });
            }
        }
    }
}
