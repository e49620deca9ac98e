/*
 * Activity-scoped Dagger graph whose inject fills a FeedStoryActivity's @Inject members from
 * FeedStoryModule and AppComponent's exposed bindings.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.FeedStoryModule;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = FeedStoryModule.class, dependencies = AppComponent.class)
public interface FeedStoryComponent {
    void inject(FeedStoryActivity activity);
}
