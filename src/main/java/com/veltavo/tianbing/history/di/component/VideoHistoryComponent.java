/*
 * Fragment-scoped Dagger component for video history. It draws shared bindings from AppComponent
 * and local ones from VideoHistoryModule, and inject fills the injectable members of a
 * VideoHistoryFragment.
 */
package com.veltavo.tianbing.history.di.component;

import com.veltavo.tianbing.history.di.module.VideoHistoryModule;
import com.veltavo.tianbing.history.mvp.ui.fragment.VideoHistoryFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = VideoHistoryModule.class)
public interface VideoHistoryComponent {
    void inject(VideoHistoryFragment fragment);
}
