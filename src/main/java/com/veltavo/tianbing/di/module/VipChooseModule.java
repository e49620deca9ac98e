/*
 * Binds the VIP choice activity's view and model within an activity scope. The view is the one
 * passed to the constructor, and the model is the VipChooseModel the Dagger graph builds, returned
 * under its contract type.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VipChooseContract;
import com.veltavo.tianbing.mvp.model.VipChooseModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class VipChooseModule {
    private VipChooseContract.View view;

    public VipChooseModule(VipChooseContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VipChooseContract.View provideVipView() {
        return view;
    }

    @ActivityScope
    @Provides
    VipChooseContract.Model provideVipModel(VipChooseModel model) {
        return model;
    }
}
