/*
 * Activity-scoped Dagger component, built on NorFriendConvListModule, that injects a
 * StrangeConvListActivity together with the objects that AppComponent exposes to dependents.
 */
package com.veltavo.tianbing.chat.di.component;

import com.veltavo.tianbing.chat.di.module.NorFriendConvListModule;
import com.veltavo.tianbing.chat.mvp.ui.activity.StrangeConvListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NorFriendConvListModule.class)
public interface NorFriendConvListComponent {
    void inject(StrangeConvListActivity activity);
}
