/*
 * Provides the PasswordContract.View passed into the constructor and binds PasswordContract.Model
 * to the supplied PasswordModel, both activity-scoped.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PasswordContract;
import com.veltavo.tianbing.mvp.model.PasswordModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PasswordModule {
    private PasswordContract.View view;

    /**
     * 构建PasswordModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PasswordModule(PasswordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PasswordContract.View providePasswordView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PasswordContract.Model providePasswordModel(PasswordModel model) {
        // Returned unchanged, so the contract and the concrete PasswordModel are the same object.
        return model;
    }
}
