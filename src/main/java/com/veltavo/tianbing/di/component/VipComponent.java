/*
 * Activity-scoped Dagger graph that injects VipActivity from VipModule plus the bindings that
 * AppComponent exposes.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.VipModule;
import com.veltavo.tianbing.mvp.ui.activity.account.VipActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = VipModule.class, dependencies = AppComponent.class)
public interface VipComponent {
    void inject(VipActivity activity);
}
