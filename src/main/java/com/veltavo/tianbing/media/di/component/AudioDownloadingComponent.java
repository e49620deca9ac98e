/*
 * Dagger component with activity scope that builds AudioDownloadingModule's objects, using
 * AppComponent's shared ones, and injects them into an AudioDownloadingActivity.
 */
package com.veltavo.tianbing.media.di.component;

import com.veltavo.tianbing.media.di.module.AudioDownloadingModule;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioDownloadingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AudioDownloadingModule.class, dependencies = AppComponent.class)
public interface AudioDownloadingComponent {
    void inject(AudioDownloadingActivity activity);
}
