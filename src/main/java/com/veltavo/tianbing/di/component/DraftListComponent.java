/*
 * Dagger builds a fragment-scoped graph from DraftListModule and AppComponent, and inject assigns
 * its objects to a DraftListFragment's @Inject members.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.DraftListModule;
import com.veltavo.tianbing.mvp.ui.fragment.DraftListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = DraftListModule.class, dependencies = AppComponent.class)
public interface DraftListComponent {
    void inject(DraftListFragment fragment);
}
