/*
 * inject() fills PublishListFragment's @Inject fields. @FragmentScope bindings are created once
 * per built component, so building one component per fragment instance gives each fragment its own
 * copies.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.PublishListModule;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.PublishListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped graph for PublishListFragment; anything PublishListModule lacks comes from AppComponent.
 */
@FragmentScope
@Component(modules = PublishListModule.class, dependencies = AppComponent.class)
public interface PublishListComponent {
    void inject(PublishListFragment fragment);
}
