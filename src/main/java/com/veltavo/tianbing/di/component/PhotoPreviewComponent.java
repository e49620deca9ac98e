/*
 * Fills PhotoPreviewActivity's @Inject fields through inject(); build() needs an AppComponent, and
 * @ActivityScope bindings live as long as one built component.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.PhotoPreviewModule;
import com.veltavo.tianbing.mvp.ui.activity.image.PhotoPreviewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for the photo preview.
 */
@ActivityScope
@Component(modules = PhotoPreviewModule.class, dependencies = AppComponent.class)
public interface PhotoPreviewComponent {
    void inject(PhotoPreviewActivity activity);
}
