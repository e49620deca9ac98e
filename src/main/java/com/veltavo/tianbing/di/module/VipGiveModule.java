/*
 * Binds the VipGive activity's view and model in an activity scope. The view is the constructor
 * argument, and the model is the VipGiveModel the Dagger graph builds, returned under its contract
 * type.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VipGiveContract;
import com.veltavo.tianbing.mvp.model.VipGiveModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class VipGiveModule {
    private VipGiveContract.View view;

    public VipGiveModule(VipGiveContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VipGiveContract.View provideVipView() {
        return view;
    }

    @ActivityScope
    @Provides
    VipGiveContract.Model provideVipModel(VipGiveModel model) {
        return model;
    }
}
