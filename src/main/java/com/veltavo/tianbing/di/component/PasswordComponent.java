/*
 * Dagger generates a builder for this component, whose build() throws unless an AppComponent was
 * supplied. inject() then fills PasswordActivity's @Inject fields, and each @ActivityScope binding
 * is made once per built component.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.PasswordModule;
import com.veltavo.tianbing.mvp.ui.activity.account.PasswordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for password login;
 * bindings not found in PasswordModule come from AppComponent.
 */
@ActivityScope
@Component(modules = PasswordModule.class, dependencies = AppComponent.class)
public interface PasswordComponent {
    void inject(PasswordActivity activity);
}
