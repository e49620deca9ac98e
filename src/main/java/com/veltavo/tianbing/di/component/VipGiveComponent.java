/*
 * Activity-scoped Dagger graph that injects VipGiveActivity from VipGiveModule plus the bindings
 * that AppComponent exposes.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.VipGiveModule;
import com.veltavo.tianbing.mvp.ui.activity.account.VipGiveActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = VipGiveModule.class, dependencies = AppComponent.class)
public interface VipGiveComponent {
    void inject(VipGiveActivity activity);
}
