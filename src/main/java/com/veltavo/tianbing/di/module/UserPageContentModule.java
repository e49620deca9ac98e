/*
 * Binds the user-page content screen for an activity-scoped component: the view passed to the
 * constructor, and UserPageContentModel offered as the contract's Model.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserPageContentContract;
import com.veltavo.tianbing.mvp.model.UserPageContentModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class UserPageContentModule {
    private UserPageContentContract.View view;

    public UserPageContentModule(UserPageContentContract.View view) {
        this.view = view;
    }

    /**
     * Both bindings use ActivityScope, so this module must be installed in a component carrying
     * that scope.
     */
    @ActivityScope
    @Provides
    UserPageContentContract.View provideUserPageContentView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    UserPageContentContract.Model provideUserPageContentModel(UserPageContentModel model){
        return model;
    }
}
