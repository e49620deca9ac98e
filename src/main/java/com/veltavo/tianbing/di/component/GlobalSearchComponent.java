/*
 * Dagger component for GlobalSearchActivity; GlobalSearchModule and AppComponent's exposed
 * bindings form an activity-scoped graph that inject uses to fill @Inject members.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.GlobalSearchModule;
import com.veltavo.tianbing.mvp.ui.activity.search.GlobalSearchActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = GlobalSearchModule.class, dependencies = AppComponent.class)
public interface GlobalSearchComponent {
    void inject(GlobalSearchActivity activity);
}
