/*
 * Dagger component for LandscapeVideoActivity; LandscapeVideoModule and AppComponent's exposed
 * bindings form an activity-scoped graph that inject uses to fill @Inject members.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.LandscapeVideoModule;
import com.veltavo.tianbing.mvp.ui.activity.video.LandscapeVideoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LandscapeVideoModule.class, dependencies = AppComponent.class)
public interface LandscapeVideoComponent {
    void inject(LandscapeVideoActivity activity);
}
