/*
 * inject() writes the @Inject fields of SearchRecommendActivity. The generated builder's build()
 * throws when no AppComponent was given, and @ActivityScope bindings last as long as the
 * component.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.SearchRecommendModule;
import com.veltavo.tianbing.mvp.ui.activity.SearchRecommendActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for SearchRecommendActivity; anything SearchRecommendModule lacks comes from AppComponent.
 */
@ActivityScope
@Component(modules = SearchRecommendModule.class, dependencies = AppComponent.class)
public interface SearchRecommendComponent {
    void inject(SearchRecommendActivity activity);
}
