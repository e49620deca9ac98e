/*
 * Activity-scoped Dagger component that injects BanInteractActivity, combining BanInteractModule's
 * bindings with what AppComponent exposes.
 */
package com.veltavo.tianbing.setting.di.component;

import com.veltavo.tianbing.setting.di.module.BanInteractModule;
import com.veltavo.tianbing.setting.mvp.ui.activity.BanInteractActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BanInteractModule.class)
public interface BanInteractComponent {

    void inject(BanInteractActivity activity);
}
