/*
 * Dagger component with activity scope that builds AudioPlayModule's objects, using AppComponent's
 * shared ones, and injects them into an AudioPlayActivity.
 */
package com.veltavo.tianbing.media.di.component;

import com.veltavo.tianbing.media.di.module.AudioPlayModule;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioPlayActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AudioPlayModule.class, dependencies = AppComponent.class)
public interface AudioPlayComponent {
    void inject(AudioPlayActivity activity);
}
