/*
 * Gives the registration graph its view and binds RegisterModel as the model; both are cached per
 * component.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.RegisterContract;
import com.veltavo.tianbing.mvp.model.RegisterModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Activity scoped bindings for registration: the view passed in and the model bound to its
 * interface.
 */
@dagger.Module
public class RegisterModule {
    private RegisterContract.View view;

    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisterContract.View provideRegisterView() {
        return this.view;
    }

    /**
     * RegisterModel comes from the graph as an argument, so this method only narrows its type to
     * RegisterContract.Model.
     */
    @ActivityScope
    @Provides
    RegisterContract.Model provideRegisterModel(RegisterModel model) {
        return model;
    }
}
