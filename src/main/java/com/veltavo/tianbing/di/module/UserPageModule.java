/*
 * Binds the user page's View and Model at fragment scope. The View is whatever object was passed
 * to the constructor, and the Model is bound to the injected UserPageModel, which is returned
 * unchanged.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserPageContract;
import com.veltavo.tianbing.mvp.model.UserPageModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class UserPageModule {
    private UserPageContract.View view;

    /**
     * 构建UserPageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public UserPageModule(UserPageContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UserPageContract.View provideUserPageView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    UserPageContract.Model provideUserPageModel(UserPageModel model) {
        return model;
    }
}
