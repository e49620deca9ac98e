/*
 * inject() fills SubUploadActivity's @Inject fields from SubUploadModule and the provision methods
 * AppComponent exposes; the generated builder's build() requires that AppComponent.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.SubUploadModule;
import com.veltavo.tianbing.mvp.ui.activity.image.SubUploadActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for the upload queue.
 */
@ActivityScope
@Component(modules = SubUploadModule.class, dependencies = AppComponent.class)
public interface SubUploadComponent {
    void inject(SubUploadActivity activity);
}
