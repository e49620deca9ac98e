/*
 * Provides the splash view and SplashModel under their contract types, one instance each per
 * activity-scoped component.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SplashContract;
import com.veltavo.tianbing.mvp.model.SplashModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {
    private SplashContract.View view;

    /**
     * 构建SplashModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SplashModule(SplashContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SplashContract.View provideSplashView() {
        // Returns the constructor's view as is; Dagger rejects a null here because the provider is
        // not @Nullable.
        return this.view;
    }

    @ActivityScope
    @Provides
    SplashContract.Model provideSplashModel(SplashModel model) {
        return model;
    }
}
