/*
 * Binds the video cover screen's View, as passed to the constructor, and its Model, bound to the
 * injected VideoCoverModel. Both are at activity scope, giving one instance per component.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VideoCoverContract;
import com.veltavo.tianbing.mvp.model.VideoCoverModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class VideoCoverModule {
    private VideoCoverContract.View view;

    public VideoCoverModule(VideoCoverContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoCoverContract.View provideVideoCoverView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoCoverContract.Model provideVideoCoverModel(VideoCoverModel model) {
        return model;
    }
}
