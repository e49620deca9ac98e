/*
 * Dagger module for the audio play screen. It returns the View supplied at construction and
 * exposes the injected AudioPlayModel as the Model contract. Both bindings are activity-scoped.
 */
package com.veltavo.tianbing.media.di.module;

import com.veltavo.tianbing.media.mvp.contract.AudioPlayContract;
import com.veltavo.tianbing.media.mvp.model.AudioPlayModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AudioPlayModule {
    /**
     * Kept as given; no null check is made here.
     */
    private AudioPlayContract.View view;

    /**
     * 构建AudioPlayModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public AudioPlayModule(AudioPlayContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AudioPlayContract.View provideAudioPlayView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AudioPlayContract.Model provideAudioPlayModel(AudioPlayModel model) {
        return model;
    }
}
