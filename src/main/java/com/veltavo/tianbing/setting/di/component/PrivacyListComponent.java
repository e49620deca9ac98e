/*
 * Activity-scoped Dagger component that injects PrivacyListActivity, combining PrivacyListModule's
 * bindings with what AppComponent exposes.
 */
package com.veltavo.tianbing.setting.di.component;

import com.veltavo.tianbing.setting.di.module.PrivacyListModule;
import com.veltavo.tianbing.setting.mvp.ui.activity.PrivacyListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PrivacyListModule.class)
public interface PrivacyListComponent {

    void inject(PrivacyListActivity activity);
}
