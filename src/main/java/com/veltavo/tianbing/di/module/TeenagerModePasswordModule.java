/*
 * Dagger module for the teenager-mode password screen: it returns the View given to its
 * constructor and binds the Model contract to the injected TeenagerModePasswordModel, both once
 * per activity scope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.TeenagerModePasswordContract;
import com.veltavo.tianbing.mvp.model.TeenagerModePasswordModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class TeenagerModePasswordModule {
    /**
     * Set only by the constructor and returned unchanged, so a null View here makes the View
     * factory fail.
     */
    private TeenagerModePasswordContract.View view;

    public TeenagerModePasswordModule(TeenagerModePasswordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TeenagerModePasswordContract.View provideVipView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TeenagerModePasswordContract.Model provideVipModel(TeenagerModePasswordModel model) {
        return model;
    }
}
