/*
 * Dagger module for the settings screen: it exposes the view given at construction and binds
 * SettingModel as the contract's Model.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.SettingContract;
import com.veltavo.tianbing.setting.mvp.model.SettingModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies the activity's view and binds SettingModel as the contract model, both scoped to the activity.
 */
@dagger.Module
public class SettingModule {

    private SettingContract.View view;

    /**
     * The view must be passed in here because Dagger cannot build it.
     */
    public SettingModule(SettingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SettingContract.View provideSettingView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SettingContract.Model provideSettingModel(SettingModel model) {
        return model;
    }
}
