/*
 * Activity-scoped Dagger graph that injects VideoEditActivity from VideoEditModule plus the
 * bindings that AppComponent exposes.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.VideoEditModule;
import com.veltavo.tianbing.mvp.ui.activity.video.VideoEditActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = VideoEditModule.class, dependencies = AppComponent.class)
public interface VideoEditComponent {
    void inject(VideoEditActivity activity);
}
