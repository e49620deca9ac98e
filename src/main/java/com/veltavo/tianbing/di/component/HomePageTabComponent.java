/*
 * Dagger component, scoped to one fragment, that injects a HomePageTabFragment using
 * HomePageTabModule together with the provisions AppComponent exposes.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.HomePageTabModule;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageTabFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = HomePageTabModule.class, dependencies = AppComponent.class)
public interface HomePageTabComponent {
    void inject(HomePageTabFragment fragment);
}
