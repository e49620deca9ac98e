/*
 * Dagger module for the activity-scoped fans screen: it returns the View handed to its constructor
 * and binds FocusFansContract.Model to whatever FocusFansModel Dagger injects.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.FocusFansContract;
import com.veltavo.tianbing.mvp.model.FocusFansModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class FocusFansModule {
    private FocusFansContract.View view;

    /**
     * 构建FocusFansModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public FocusFansModule(FocusFansContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FocusFansContract.View provideFocusFansView() {
        // A null view stored by the constructor is only caught here at resolution time, when the
        // factory's checkNotNull throws.
        return view;
    }


    @ActivityScope
    @Provides
    FocusFansContract.Model provideFocusFansModel(FocusFansModel model) {
        return model;
    }
}
