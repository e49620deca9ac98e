/*
 * inject() fills PasswordSettingActivity's @Inject fields. The generated builder's build() throws
 * if no AppComponent was set, and each built component holds its own @ActivityScope instances.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.PasswordSettingModule;
import com.veltavo.tianbing.mvp.ui.activity.account.PasswordSettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for setting a password with a code;
 * bindings not found in PasswordSettingModule come from AppComponent.
 */
@ActivityScope
@Component(modules = PasswordSettingModule.class, dependencies = AppComponent.class)
public interface PasswordSettingComponent {
    void inject(PasswordSettingActivity activity);
}
