/*
 * Dagger builds a graph from AccountHistoryModule and the bindings AppComponent exposes, then
 * inject fills the @Inject members of an AccountHistoryActivity; @ActivityScope bindings are
 * created once per component instance.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.AccountHistoryModule;
import com.veltavo.tianbing.mvp.ui.activity.account.AccountHistoryActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AccountHistoryModule.class, dependencies = AppComponent.class)
public interface AccountHistoryComponent {
    void inject(AccountHistoryActivity activity);
}
