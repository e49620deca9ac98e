/*
 * Dagger component that injects AboutActivity in activity scope, using AboutModule's bindings and
 * dependencies exposed by AppComponent.
 */
package com.veltavo.tianbing.setting.di.component;

import com.veltavo.tianbing.setting.di.module.AboutModule;
import com.veltavo.tianbing.setting.mvp.ui.activity.AboutActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AboutModule.class)
public interface AboutComponent {

    void inject(AboutActivity activity);

}
