/*
 * Activity-scoped Dagger graph built from DessertSendListModule plus AppComponent, which inject
 * uses to populate a DessertSendListActivity's @Inject members.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.DessertSendListModule;
import com.veltavo.tianbing.mvp.ui.activity.account.DessertSendListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = DessertSendListModule.class, dependencies = AppComponent.class)
public interface DessertSendListComponent {
    void inject(DessertSendListActivity activity);
}
