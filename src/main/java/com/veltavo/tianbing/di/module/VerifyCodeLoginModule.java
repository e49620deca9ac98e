/*
 * Binds the verify-code login screen's View, taken from the constructor, and its Model, bound to
 * the injected VerifyCodeLoginModel. Both are at activity scope, so each component holds one of
 * each.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VerifyCodeLoginContract;
import com.veltavo.tianbing.mvp.model.VerifyCodeLoginModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class VerifyCodeLoginModule {
    private VerifyCodeLoginContract.View view;

    public VerifyCodeLoginModule(VerifyCodeLoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VerifyCodeLoginContract.View provideVerifyCodeLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VerifyCodeLoginContract.Model provideVerifyCodeLoginModel(VerifyCodeLoginModel model) {
        return model;
    }

}
