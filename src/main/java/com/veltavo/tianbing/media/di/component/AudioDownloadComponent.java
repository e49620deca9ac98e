/*
 * Dagger component with activity scope that builds AudioDownloadModule's objects, using
 * AppComponent's shared ones, and injects them into an AudioDownloadActivity.
 */
package com.veltavo.tianbing.media.di.component;

import com.veltavo.tianbing.media.di.module.AudioDownloadModule;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioDownloadActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AudioDownloadModule.class, dependencies = AppComponent.class)
public interface AudioDownloadComponent {
    void inject(AudioDownloadActivity activity);
}
