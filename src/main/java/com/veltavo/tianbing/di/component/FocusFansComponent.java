/*
 * Activity-scoped Dagger graph whose inject fills a FocusFansActivity's @Inject members from
 * FocusFansModule and AppComponent's exposed bindings.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.FocusFansModule;
import com.veltavo.tianbing.mvp.ui.activity.FocusFansActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = FocusFansModule.class, dependencies = AppComponent.class)
public interface FocusFansComponent {
    void inject(FocusFansActivity activity);
}
