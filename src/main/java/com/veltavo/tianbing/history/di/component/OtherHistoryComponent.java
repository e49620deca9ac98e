/*
 * Fragment-scoped Dagger component for other history. It draws shared bindings from AppComponent
 * and local ones from OtherHistoryModule, and inject fills the injectable members of an
 * OtherHistoryFragment.
 */
package com.veltavo.tianbing.history.di.component;

import com.veltavo.tianbing.history.di.module.OtherHistoryModule;
import com.veltavo.tianbing.history.mvp.ui.fragment.OtherHistoryFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = OtherHistoryModule.class)
public interface OtherHistoryComponent {
    void inject(OtherHistoryFragment fragment);
}
