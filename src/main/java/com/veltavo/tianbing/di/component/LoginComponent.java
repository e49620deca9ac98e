/*
 * Activity-scoped Dagger component in which LoginModule and AppComponent provide what inject
 * assigns to a LoginActivity's @Inject members.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.LoginModule;
import com.veltavo.tianbing.mvp.ui.activity.account.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
