/*
 * inject() supplies PhotoCoverActivity's @Inject fields from PhotoCoverModule and from
 * AppComponent's exposed provision methods; the generated builder needs the AppComponent before
 * build().
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.PhotoCoverModule;
import com.veltavo.tianbing.mvp.ui.activity.image.PhotoCoverActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for the cover picker.
 */
@ActivityScope
@Component(modules = PhotoCoverModule.class, dependencies = AppComponent.class)
public interface PhotoCoverComponent {
    void inject(PhotoCoverActivity activity);
}
