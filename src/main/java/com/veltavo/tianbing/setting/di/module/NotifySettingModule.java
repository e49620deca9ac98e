/*
 * Dagger module for the notification-settings screen: it binds the View passed to its constructor
 * as NotifySettingContract.View and the injected NotifySettingModel as the contract's Model, both
 * under @ActivityScope.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.NotifySettingContract;
import com.veltavo.tianbing.setting.mvp.model.NotifySettingModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class NotifySettingModule {

    private NotifySettingContract.View view;

    public NotifySettingModule(NotifySettingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NotifySettingContract.View provideNotifySettingView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    NotifySettingContract.Model provideNotifySettingModel(NotifySettingModel model){
        return model;
    }
}
