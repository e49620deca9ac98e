/*
 * Supplies the swipe-menu view passed to its constructor, and the injected SwipeMenuModel as
 * SwipeMenuContract.Model, both under ActivityScope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SwipeMenuContract;
import com.veltavo.tianbing.mvp.model.SwipeMenuModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SwipeMenuModule {
    private SwipeMenuContract.View view;

    /**
     * 构建SwipeMenuModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SwipeMenuModule(SwipeMenuContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SwipeMenuContract.View provideSwipeMenuView() {
        // Returns the same view object on every call, and nothing here checks it for null.
        return this.view;
    }

    @ActivityScope
    @Provides
    SwipeMenuContract.Model provideSwipeMenuModel(SwipeMenuModel model) {
        return model;
    }
}
