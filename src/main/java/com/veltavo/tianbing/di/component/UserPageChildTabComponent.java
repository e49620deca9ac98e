/*
 * Dagger generates this graph; UserPageChildTabModule and AppComponent's exposed provisions must
 * together cover every @Inject field of the child tab fragment.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.UserPageChildTabModule;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserPageChildTabFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped graph for a user page's child tab; anything UserPageChildTabModule lacks comes from AppComponent.
 */
@FragmentScope
@Component(modules = UserPageChildTabModule.class, dependencies = AppComponent.class)
public interface UserPageChildTabComponent {
    /**
     * The fragment's injected fields stay unset until this is called.
     */
    void inject(UserPageChildTabFragment fragment);
}
