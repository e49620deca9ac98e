/*
 * Activity-scoped Dagger component that injects NotifySettingActivity, combining
 * NotifySettingModule's bindings with objects exposed by AppComponent.
 */
package com.veltavo.tianbing.setting.di.component;

import com.veltavo.tianbing.setting.di.module.NotifySettingModule;
import com.veltavo.tianbing.setting.mvp.ui.activity.NotifySettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NotifySettingModule.class)
public interface NotifySettingComponent {

    void inject(NotifySettingActivity activity);
}
