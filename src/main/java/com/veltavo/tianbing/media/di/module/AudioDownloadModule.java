/*
 * Dagger module for the audio download screen. It hands out the View it was constructed with and
 * exposes the injected AudioDownloadModel as the Model contract. Both bindings carry the activity
 * scope, so one component reuses a single instance of each.
 */
package com.veltavo.tianbing.media.di.module;

import com.veltavo.tianbing.media.mvp.contract.AudioDownloadContract;
import com.veltavo.tianbing.media.mvp.model.AudioDownloadModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AudioDownloadModule {
    /**
     * Set once by the constructor and returned unchanged; null is not checked here.
     */
    private AudioDownloadContract.View view;

    /**
     * 构建AudioDownloadModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public AudioDownloadModule(AudioDownloadContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AudioDownloadContract.View provideAudioDownloadView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AudioDownloadContract.Model provideAudioDownloadModel(AudioDownloadModel model) {
        return model;
    }
}
