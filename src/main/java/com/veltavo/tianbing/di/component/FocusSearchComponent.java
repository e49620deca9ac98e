/*
 * Fragment-scoped Dagger graph in which FocusSearchModule and AppComponent supply the objects
 * inject assigns to a FocusSearchFragment's @Inject members.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.FocusSearchModule;
import com.veltavo.tianbing.mvp.ui.fragment.FocusSearchFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = FocusSearchModule.class, dependencies = AppComponent.class)
public interface FocusSearchComponent {
    void inject(FocusSearchFragment fragment);
}
