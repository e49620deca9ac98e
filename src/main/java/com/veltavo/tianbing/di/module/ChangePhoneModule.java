/*
 * Holds the View handed in at construction and exposes it as an activity-scoped binding. It also
 * binds the injected ChangePhoneModel as the contract's Model interface.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.ChangePhoneContract;
import com.veltavo.tianbing.mvp.model.ChangePhoneModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ChangePhoneModule {
    private ChangePhoneContract.View view;
    
    public ChangePhoneModule(ChangePhoneContract.View view) {
        this.view = view;
    }
    
    @ActivityScope
    @Provides
    ChangePhoneContract.View provideChangePhoneView(){
        return this.view;
    }


    @ActivityScope
    @Provides
    ChangePhoneContract.Model provideChangePhoneModel(ChangePhoneModel model){
        return model;
    }
    
    
}
