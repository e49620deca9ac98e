/*
 * Dagger generates an implementation whose ActivityScope bindings live exactly as long as one
 * built component instance, with AppComponent's exposed provisions filling the rest.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.TeenagerModeModule;
import com.veltavo.tianbing.mvp.ui.activity.account.TeenagerModeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for the teenager mode screen;
 * bindings not found in TeenagerModeModule come from AppComponent.
 */
@ActivityScope
@Component(modules = TeenagerModeModule.class, dependencies = AppComponent.class)
public interface TeenagerModeComponent {
    void inject(TeenagerModeActivity activity);
}
