/*
 * Binds the child-tab screen for a fragment-scoped component: the view given to the constructor,
 * and UserPageChildTabModel offered as the contract's Model.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserPageChildTabContract;
import com.veltavo.tianbing.mvp.model.UserPageChildTabModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class UserPageChildTabModule {
    private UserPageChildTabContract.View view;

    public UserPageChildTabModule(UserPageChildTabContract.View view) {
        this.view = view;
    }
    @FragmentScope
    @Provides
    UserPageChildTabContract.View provideUserPageChildTabView(){
        return this.view;
    }
    @FragmentScope
    @Provides
    UserPageChildTabContract.Model provideUserPageChildTabModel(UserPageChildTabModel model){
        return model;
    }
}
