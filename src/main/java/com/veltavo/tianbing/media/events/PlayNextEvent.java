/*
 * Wraps a single AudioEntity set by the constructor. It is stored without a null check and can be
 * replaced later through setAudioEntity.
 */
package com.veltavo.tianbing.media.events;

import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;

public class PlayNextEvent {

    private AudioEntity audioEntity;


    public PlayNextEvent(AudioEntity audioEntity) {
        this.audioEntity = audioEntity;
    }

    public AudioEntity getAudioEntity() {
        return audioEntity;
    }

    public void setAudioEntity(AudioEntity audioEntity) {
        this.audioEntity = audioEntity;
    }
}
