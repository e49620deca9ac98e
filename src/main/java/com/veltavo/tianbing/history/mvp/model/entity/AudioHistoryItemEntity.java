/*
 * Wraps one AudioHistoryEntity as a row for a multi-item list adapter; the wrapped entity can be
 * swapped through the setter.
 */
package com.veltavo.tianbing.history.mvp.model.entity;

import com.veltavo.tianbing.media.mvp.model.entity.AudioHistoryEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AudioHistoryItemEntity implements MultiItemEntity {
    private AudioHistoryEntity audioHistoryEntity;

    public AudioHistoryItemEntity(AudioHistoryEntity audioHistoryEntity) {
        this.audioHistoryEntity = audioHistoryEntity;
    }

    public AudioHistoryEntity getAudioHistoryEntity() {
        return audioHistoryEntity;
    }

    public void setAudioHistoryEntity(AudioHistoryEntity audioHistoryEntity) {
        this.audioHistoryEntity = audioHistoryEntity;
    }

    @Override
    public int getItemType() {
        // Every instance returns type 0, so all audio history rows share a single view type.
        return 0;
    }
}
