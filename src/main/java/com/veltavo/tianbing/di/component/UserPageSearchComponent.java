/*
 * Dagger generates this graph; UserPageSearchModule and AppComponent's exposed provisions must
 * together cover every @Inject field of the search activity.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.UserPageSearchModule;
import com.veltavo.tianbing.mvp.ui.activity.search.UserPageSearchActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for UserPageSearchActivity; anything UserPageSearchModule lacks comes from AppComponent.
 */
@ActivityScope
@Component(modules = UserPageSearchModule.class, dependencies = AppComponent.class)
public interface UserPageSearchComponent {
    void inject(UserPageSearchActivity activity);
}
