/*
 * Dagger module for the activity-scoped global search screen: it returns the View given to its
 * constructor and binds GlobalSearchContract.Model to the GlobalSearchModel that Dagger injects.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.GlobalSearchContract;
import com.veltavo.tianbing.mvp.model.GlobalSearchModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class GlobalSearchModule {
    private GlobalSearchContract.View view;

    /**
     * 构建GlobalSearchModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public GlobalSearchModule(GlobalSearchContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GlobalSearchContract.View provideGlobalSearchView() {
        // The stored view is returned as is, and a null one is only caught when its factory's
        // checkNotNull throws.
        return this.view;
    }


    @ActivityScope
    @Provides
    GlobalSearchContract.Model provideGlobalSearchModel(GlobalSearchModel model) {
        return model;
    }
}
