/*
 * Activity-scoped Dagger component that injects NotLookContentActivity, combining
 * NotLookContentModule's bindings with objects exposed by AppComponent.
 */
package com.veltavo.tianbing.setting.di.component;

import com.veltavo.tianbing.setting.di.module.NotLookContentModule;
import com.veltavo.tianbing.setting.mvp.ui.activity.NotLookContentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NotLookContentModule.class)
public interface NotLookContentComponent {

    void inject(NotLookContentActivity activity);
}
