/*
 * Dagger module for the audio history fragment, with both bindings fragment-scoped. The
 * constructor stores the View from its caller, and provideAudioHistoryView returns that same
 * object. provideAudioHistoryModel exposes an injected AudioHistoryModel as the Model interface.
 */
package com.veltavo.tianbing.history.di.module;

import com.veltavo.tianbing.history.mvp.contract.AudioHistoryContract;
import com.veltavo.tianbing.history.mvp.model.AudioHistoryModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AudioHistoryModule {
    private AudioHistoryContract.View view;

    /**
     * 构建AudioHistoryModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AudioHistoryModule(AudioHistoryContract.View view){
        this.view = view;
    }

    @FragmentScope
    @Provides
    AudioHistoryContract.View provideAudioHistoryView(){
        return this.view;
    }

    @FragmentScope
    @Provides
    AudioHistoryContract.Model provideAudioHistoryModel(AudioHistoryModel model){
        return model;
    }
}
