/*
 * Fragment-scoped Dagger graph in which HomePageModule and AppComponent supply the objects inject
 * assigns to a HomePageFragment's @Inject members.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.HomePageModule;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = HomePageModule.class, dependencies = AppComponent.class)
public interface HomePageComponent {
    void inject(HomePageFragment fragment);
}
