/*
 * Binds the main screen's view and MainModel to their contract types for one activity-scoped
 * graph.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.MainContract;
import com.veltavo.tianbing.mvp.model.MainModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    private MainContract.View view;

    /**
     * 构建MainModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainContract.View provideMainView() {
        return this.view;
    }

    /**
     * Dagger resolves the MainModel argument from the graph; returning it under the interface lets
     * the presenter depend on MainContract.Model only.
     */
    @ActivityScope
    @Provides
    MainContract.Model provideMainModel(MainModel model) {
        return model;
    }
}
