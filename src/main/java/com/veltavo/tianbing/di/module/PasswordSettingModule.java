/*
 * Provides the PasswordSettingContract.View given to the constructor and binds
 * PasswordSettingContract.Model to the supplied PasswordSettingModel, both activity-scoped so that
 * one component reuses each.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PasswordSettingContract;
import com.veltavo.tianbing.mvp.model.PasswordSettingModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PasswordSettingModule {
    private PasswordSettingContract.View view;

    /**
     * 构建PasswordSettingModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PasswordSettingModule(PasswordSettingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PasswordSettingContract.View providePasswordSettingView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PasswordSettingContract.Model providePasswordSettingModel(PasswordSettingModel model) {
        // Returned as is, so the contract and the concrete model are one object.
        return model;
    }
}
