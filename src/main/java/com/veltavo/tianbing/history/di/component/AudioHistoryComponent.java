/*
 * Fragment-scoped Dagger component for audio history. It draws shared bindings from AppComponent
 * and local ones from AudioHistoryModule, and inject fills the injectable members of an
 * AudioHistoryFragment.
 */
package com.veltavo.tianbing.history.di.component;

import com.veltavo.tianbing.history.di.module.AudioHistoryModule;
import com.veltavo.tianbing.history.mvp.ui.fragment.AudioHistoryFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AudioHistoryModule.class)
public interface AudioHistoryComponent {
    void inject(AudioHistoryFragment fragment);
}
