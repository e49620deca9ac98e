/*
 * Dagger graph whose ActivityScope bindings from UserPageContentModule live as long as one built
 * component; a binding found in neither source fails the build.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.UserPageContentModule;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for UserPageContentActivity; anything UserPageContentModule lacks comes from AppComponent.
 */
@ActivityScope
@Component(modules = UserPageContentModule.class, dependencies = AppComponent.class)
public interface UserPageContentComponent {
    /**
     * The activity's injected fields stay unset until this is called.
     */
    void inject(UserPageContentActivity activity);
}
