/*
 * Dagger graph whose FragmentScope bindings from UserPageModule are shared only within one built
 * instance, so a fresh component yields fresh instances.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.UserPageModule;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserPageFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped graph for UserPageFragment; anything UserPageModule lacks comes from AppComponent.
 */
@FragmentScope
@Component(modules = UserPageModule.class, dependencies = AppComponent.class)
public interface UserPageComponent {
    void inject(UserPageFragment fragment);
}
