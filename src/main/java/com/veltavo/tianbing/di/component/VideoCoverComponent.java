/*
 * Activity-scoped Dagger graph that injects VideoCoverActivity from VideoCoverModule plus the
 * bindings that AppComponent exposes.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.VideoCoverModule;
import com.veltavo.tianbing.mvp.ui.activity.video.VideoCoverActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = VideoCoverModule.class, dependencies = AppComponent.class)
public interface VideoCoverComponent {
    void inject(VideoCoverActivity activity);
}
