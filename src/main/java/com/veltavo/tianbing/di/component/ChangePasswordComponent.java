/*
 * Dagger component for ChangePasswordActivity in which ChangePasswordModule and AppComponent's
 * provision methods feed inject, which assigns the activity's @Inject members.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.ChangePasswordModule;
import com.veltavo.tianbing.mvp.ui.activity.account.ChangePasswordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ChangePasswordModule.class, dependencies = AppComponent.class)
public interface ChangePasswordComponent {
    void inject(ChangePasswordActivity activity);
}
