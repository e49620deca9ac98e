/*
 * Activity-scoped Dagger graph built from LotteryListModule plus AppComponent, which inject uses
 * to populate a LotteryListActivity's @Inject members.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.LotteryListModule;
import com.veltavo.tianbing.mvp.ui.activity.lottery.LotteryListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LotteryListModule.class, dependencies = AppComponent.class)
public interface LotteryListComponent {
    void inject(LotteryListActivity activity);
}
