/*
 * Supplies SingleVideoActivity's @Inject fields via inject(), from SingleVideoModule and the
 * provision methods AppComponent exposes; build() needs that AppComponent set.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.SingleVideoModule;
import com.veltavo.tianbing.mvp.ui.activity.video.SingleVideoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SingleVideoModule.class, dependencies = AppComponent.class)
public interface SingleVideoComponent {
    void inject(SingleVideoActivity activity);
}
