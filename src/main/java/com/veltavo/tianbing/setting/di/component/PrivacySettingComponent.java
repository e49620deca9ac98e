/*
 * Activity-scoped Dagger component that injects PrivacySettingActivity, combining
 * PrivacySettingModule's bindings with objects exposed by AppComponent.
 */
package com.veltavo.tianbing.setting.di.component;

import com.veltavo.tianbing.setting.di.module.PrivacySettingModule;
import com.veltavo.tianbing.setting.mvp.ui.activity.PrivacySettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PrivacySettingModule.class)
public interface PrivacySettingComponent {

    void inject(PrivacySettingActivity activity);
}
