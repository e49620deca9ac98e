/*
 * Dagger module for the audio downloading screen. It returns the View given to its constructor and
 * exposes the injected AudioDownloadingModel as the Model contract. Each binding carries the
 * activity scope, so one component reuses a single instance.
 */
package com.veltavo.tianbing.media.di.module;

import com.veltavo.tianbing.media.mvp.contract.AudioDownloadingContract;
import com.veltavo.tianbing.media.mvp.model.AudioDownloadingModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AudioDownloadingModule {
    /**
     * Stored exactly as passed in; a null here surfaces only when the View is provided.
     */
    private AudioDownloadingContract.View view;

    /**
     * 构建AudioDownloadingModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public AudioDownloadingModule(AudioDownloadingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AudioDownloadingContract.View provideAudioDownloadingView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AudioDownloadingContract.Model provideAudioDownloadingModel(AudioDownloadingModel model) {
        return model;
    }
}
