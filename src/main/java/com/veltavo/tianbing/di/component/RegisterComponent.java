/*
 * inject() sets RegisterActivity's @Inject fields. The Dagger-generated builder requires an
 * AppComponent before build(), and @ActivityScope bindings are shared only within one built
 * component.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.RegisterModule;
import com.veltavo.tianbing.mvp.ui.activity.account.RegisterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for registration;
 * bindings not found in RegisterModule come from AppComponent.
 */
@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
