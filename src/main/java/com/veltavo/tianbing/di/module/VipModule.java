/*
 * Dagger module for the VIP screen, with both bindings activity-scoped. The constructor captures
 * the View supplied by its caller, and provideVipView hands that same object back. provideVipModel
 * exposes an injected VipModel as the Model interface.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VipContract;
import com.veltavo.tianbing.mvp.model.VipModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class VipModule {
    private VipContract.View view;

    /**
     * 构建VipModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public VipModule(VipContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    VipContract.View provideVipView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    VipContract.Model provideVipModel(VipModel model){
        return model;
    }
}
