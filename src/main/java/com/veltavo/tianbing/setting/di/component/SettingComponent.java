/*
 * Activity-scoped Dagger component that injects SettingActivity, combining SettingModule's
 * bindings with what AppComponent exposes.
 */
package com.veltavo.tianbing.setting.di.component;

import com.veltavo.tianbing.setting.di.module.SettingModule;
import com.veltavo.tianbing.setting.mvp.ui.activity.SettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {

    void inject(SettingActivity activity);
}
