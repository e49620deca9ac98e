/*
 * Fragment-scoped Dagger graph for CollectListFragment; bindings come from CollectListModule and
 * AppComponent, and @FragmentScope ones are created once per built component.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.CollectListModule;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.CollectListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = CollectListModule.class, dependencies = AppComponent.class)
public interface CollectListComponent {
    void inject(CollectListFragment fragment);
}
