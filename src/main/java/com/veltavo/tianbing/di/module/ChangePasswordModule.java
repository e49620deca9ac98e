/*
 * Dagger module for the change-password screen: it keeps the View from its constructor and
 * provides it, and it provides the injected ChangePasswordModel as the Model, both in activity
 * scope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.ChangePasswordContract;
import com.veltavo.tianbing.mvp.model.ChangePasswordModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ChangePasswordModule {
    private ChangePasswordContract.View view;

    /**
     * 构建ChangePasswordModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChangePasswordModule(ChangePasswordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChangePasswordContract.View provideChangePasswordView() {
        return this.view;
    }


    /**
     * Returns the model unchanged, typed as the contract's Model.
     */
    @ActivityScope
    @Provides
    ChangePasswordContract.Model provideChangePasswordModel(ChangePasswordModel model) {
        return model;
    }
}
