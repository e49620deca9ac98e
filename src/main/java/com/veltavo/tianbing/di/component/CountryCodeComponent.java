/*
 * Builds an activity-scoped Dagger graph from CountryCodeModule and AppComponent, and inject then
 * hands CountryCodeActivity every member it marks @Inject.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.CountryCodeModule;
import com.veltavo.tianbing.mvp.ui.activity.account.CountryCodeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = CountryCodeModule.class, dependencies = AppComponent.class)
public interface CountryCodeComponent {
    void inject(CountryCodeActivity activity);
}
