/*
 * A fragment-scoped Dagger graph in which AllSearchModule and AppComponent's exposed bindings
 * supply the @Inject members that inject sets on an AllSearchFragment.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.AllSearchModule;
import com.veltavo.tianbing.mvp.ui.fragment.AllSearchFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = AllSearchModule.class, dependencies = AppComponent.class)
public interface AllSearchComponent {
    void inject(AllSearchFragment fragment);
}
