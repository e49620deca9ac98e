/*
 * Dagger graph for the theme mode screen, combining ThemeModeModule with the provisions
 * AppComponent exposes, with each component instance tied to one activity.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.ThemeModeModule;
import com.veltavo.tianbing.mvp.ui.activity.ThemeModeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped component that builds on AppComponent and injects ThemeModeActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ThemeModeModule.class)
public interface ThemeModeComponent {

    void inject(ThemeModeActivity activity);
}
