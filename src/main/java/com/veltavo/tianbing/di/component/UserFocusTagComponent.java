/*
 * Dagger generates the implementation; UserFocusTagModule and AppComponent's exposed provisions
 * must together cover every @Inject field of the fragment.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.UserFocusTagModule;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserFocusTagFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped graph for the followed tags; anything UserFocusTagModule lacks comes from AppComponent.
 */
@FragmentScope
@Component(modules = UserFocusTagModule.class, dependencies = AppComponent.class)
public interface UserFocusTagComponent {
    /**
     * The fragment's injected fields stay unset until this is called.
     */
    void inject(UserFocusTagFragment fragment);
}
