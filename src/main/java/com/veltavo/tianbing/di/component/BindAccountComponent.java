/*
 * Injects a BindAccountActivity from BindAccountModule and AppComponent; the generated builder
 * needs an AppComponent before build, and activity-scoped bindings live once per component
 * instance.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.BindAccountModule;
import com.veltavo.tianbing.mvp.ui.activity.account.BindAccountActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = BindAccountModule.class, dependencies = AppComponent.class)
public interface BindAccountComponent {
    void inject(BindAccountActivity activity);
}
