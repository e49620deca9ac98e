/*
 * Bindings marked ActivityScope in TeenagerModePasswordModule are created once per built component
 * and reused within it, while everything else comes from AppComponent's exposed provisions.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.TeenagerModePasswordModule;
import com.veltavo.tianbing.mvp.ui.activity.account.TeenagerModePasswordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for the teenager mode password screen;
 * bindings not found in TeenagerModePasswordModule come from AppComponent.
 */
@ActivityScope
@Component(modules = TeenagerModePasswordModule.class, dependencies = AppComponent.class)
public interface TeenagerModePasswordComponent {
    /**
     * The activity's injected fields stay unset until this is called on it.
     */
    void inject(TeenagerModePasswordActivity activity);
}
