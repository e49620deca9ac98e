/*
 * Dagger builds this from an AppComponent, which build() requires, and inject() then writes
 * SearchActivity's @Inject fields, with one @ActivityScope instance per component.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.SearchModule;
import com.veltavo.tianbing.mvp.ui.activity.search.SearchActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for SearchActivity; anything SearchModule lacks comes from AppComponent.
 */
@ActivityScope
@Component(modules = SearchModule.class, dependencies = AppComponent.class)
public interface SearchComponent {
    void inject(SearchActivity activity);
}
