/*
 * Activity-scoped Dagger graph that injects VipChooseActivity from VipChooseModule plus the
 * bindings that AppComponent exposes.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.VipChooseModule;
import com.veltavo.tianbing.mvp.ui.activity.account.VipChooseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = VipChooseModule.class, dependencies = AppComponent.class)
public interface VipChooseComponent {
    void inject(VipChooseActivity activity);
}
