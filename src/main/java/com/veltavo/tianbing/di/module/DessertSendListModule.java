/*
 * Dagger module for the dessert send list screen that supplies the view passed to its constructor
 * and binds DessertSendListModel to the model contract, both under ActivityScope, through methods
 * named provideVipView and provideVipModel.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.DessertSendListContract;
import com.veltavo.tianbing.mvp.model.DessertSendListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class DessertSendListModule {
    private DessertSendListContract.View view;

    /**
     * 构建DessertSendListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public DessertSendListModule(DessertSendListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DessertSendListContract.View provideVipView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    DessertSendListContract.Model provideVipModel(DessertSendListModel model) {
        // Returns the injected concrete model unchanged, typed as the contract.
        return model;
    }


}
