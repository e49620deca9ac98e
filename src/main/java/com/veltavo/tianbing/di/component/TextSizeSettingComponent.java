/*
 * Dagger graph for the text size setting screen; a binding missing from both TextSizeSettingModule
 * and AppComponent's exposed methods is a build-time error.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.TextSizeSettingModule;
import com.veltavo.tianbing.mvp.ui.activity.TextSizeSettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped component that builds on AppComponent and injects TextSizeSettingActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TextSizeSettingModule.class)
public interface TextSizeSettingComponent {

    void inject(TextSizeSettingActivity activity);
}
