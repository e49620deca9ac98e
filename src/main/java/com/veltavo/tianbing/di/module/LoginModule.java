/*
 * Hands the login view and LoginModel to the activity graph under their contract types.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.LoginContract;
import com.veltavo.tianbing.mvp.model.LoginModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Activity scoped bindings for the login screen: the view passed in and the model bound to its
 * interface.
 */
@dagger.Module
public class LoginModule {
    private LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        // Dagger rejects a null return from this non-@Nullable provider, so a module built with a
        // null view fails at injection.
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        return model;
    }
}
