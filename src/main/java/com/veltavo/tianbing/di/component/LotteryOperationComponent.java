/*
 * Dagger component for LotteryOperationActivity; LotteryOperationModule and AppComponent's exposed
 * bindings form an activity-scoped graph that inject uses to fill the activity's @Inject members.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.LotteryOperationModule;
import com.veltavo.tianbing.mvp.ui.activity.lottery.LotteryOperationActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LotteryOperationModule.class, dependencies = AppComponent.class)
public interface LotteryOperationComponent {
    void inject(LotteryOperationActivity activity);
}
