/*
 * Dagger component that fills AccountCancel2Activity's injected members in activity scope, from
 * AccountCancel2Module and the shared AppComponent.
 */
package com.veltavo.tianbing.setting.di.component;

import com.veltavo.tianbing.setting.di.module.AccountCancel2Module;
import com.veltavo.tianbing.setting.mvp.ui.activity.AccountCancel2Activity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AccountCancel2Module.class)
public interface AccountCancel2Component {

    void inject(AccountCancel2Activity activity);
}
