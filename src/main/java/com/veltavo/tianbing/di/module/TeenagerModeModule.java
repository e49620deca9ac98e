/*
 * Supplies the teenager-mode view passed to its constructor, and the injected TeenagerModeModel as
 * TeenagerModeContract.Model, both under ActivityScope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.TeenagerModeContract;
import com.veltavo.tianbing.mvp.model.TeenagerModeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class TeenagerModeModule {
    private TeenagerModeContract.View view;

    /**
     * 构建TeenagerModeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public TeenagerModeModule(TeenagerModeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TeenagerModeContract.View provideVipView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TeenagerModeContract.Model provideVipModel(TeenagerModeModel model) {
        // Hands back the injected model unchanged, typed as the contract interface.
        return model;
    }
}
