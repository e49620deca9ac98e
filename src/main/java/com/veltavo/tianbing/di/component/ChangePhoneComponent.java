/*
 * Activity-scoped Dagger graph whose inject call fills a ChangePhoneActivity's @Inject members
 * from ChangePhoneModule and the bindings AppComponent makes visible.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.ChangePhoneModule;
import com.veltavo.tianbing.mvp.ui.activity.ChangePhoneActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ChangePhoneModule.class, dependencies = AppComponent.class)
public interface ChangePhoneComponent {
    void inject(ChangePhoneActivity activity);
}
