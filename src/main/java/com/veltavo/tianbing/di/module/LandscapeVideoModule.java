/*
 * Provides the landscape video screen's view, given by the caller at construction, and binds
 * LandscapeVideoModel as its contract Model. Both bindings use the activity scope rather than the
 * fragment scope used by the home page modules.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.LandscapeVideoContract;
import com.veltavo.tianbing.mvp.model.LandscapeVideoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LandscapeVideoModule {
    private LandscapeVideoContract.View view;

    /**
     * 构建LandscapeVideoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LandscapeVideoModule(LandscapeVideoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LandscapeVideoContract.View provideLandscapeVideoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LandscapeVideoContract.Model provideLandscapeVideoModel(LandscapeVideoModel model) {
        return model;
    }
}
