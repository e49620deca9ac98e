/*
 * Dagger module that gives an activity-scoped graph the SupMessage view passed to its constructor,
 * and exposes SupMessageModel as the contract's Model.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SupMessageContract;
import com.veltavo.tianbing.mvp.model.SupMessageModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SupMessageModule {
    private SupMessageContract.View view;

    /**
     * 构建SupMessageModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link dagger.internal.Factory}的子类
     *
     * @param view
     */
    public SupMessageModule(SupMessageContract.View view) {
        this.view = view;
    }

    /**
     * Being activity-scoped, the view and the model are each created once per component and shared
     * by all of its injection points.
     */
    @ActivityScope
    @Provides
    SupMessageContract.View provideSupMessageView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    SupMessageContract.Model provideSupMessageModel(SupMessageModel model) {
        return model;
    }

}
