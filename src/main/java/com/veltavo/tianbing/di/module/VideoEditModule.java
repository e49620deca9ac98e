/*
 * Binds the video edit activity's view and model within an activity scope, handing out the view
 * given to the constructor rather than building one.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VideoEditContract;
import com.veltavo.tianbing.mvp.model.VideoEditModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoEditModule {
    private VideoEditContract.View view;

    /**
     * 构建VideoEditModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public VideoEditModule(VideoEditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoEditContract.View provideVideoEditView() {
        return this.view;
    }

    /**
     * Dagger supplies the VideoEditModel argument, and the same object is returned under the
     * contract type.
     */
    @ActivityScope
    @Provides
    VideoEditContract.Model provideVideoEditModel(VideoEditModel model) {
        return model;
    }

}
