/*
 * Dagger graph whose FragmentScope bindings from UserMessageModule are created once per built
 * component; a binding found nowhere fails the build.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.UserMessageModule;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserMessageFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped graph for UserMessageFragment; anything UserMessageModule lacks comes from AppComponent.
 */
@FragmentScope
@Component(modules = UserMessageModule.class, dependencies = AppComponent.class)
public interface UserMessageComponent {
    void inject(UserMessageFragment fragment);
}
