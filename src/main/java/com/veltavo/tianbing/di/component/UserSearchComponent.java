/*
 * Dagger graph whose FragmentScope bindings from UserSearchModule are created once per built
 * component and reused within it.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.UserSearchModule;
import com.veltavo.tianbing.mvp.ui.fragment.UserSearchFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped graph for UserSearchFragment; anything UserSearchModule lacks comes from AppComponent.
 */
@FragmentScope
@Component(modules = UserSearchModule.class, dependencies = AppComponent.class)
public interface UserSearchComponent {
    void inject(UserSearchFragment fragment);
}
