/*
 * Dagger graph whose FragmentScope bindings are shared only within one built instance, so a fresh
 * component yields fresh instances.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.UserFocusModule;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserFocusFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped graph for the follow feed; anything UserFocusModule lacks comes from AppComponent.
 */
@FragmentScope
@Component(modules = UserFocusModule.class, dependencies = AppComponent.class)
public interface UserFocusComponent {
    void inject(UserFocusFragment fragment);
}
