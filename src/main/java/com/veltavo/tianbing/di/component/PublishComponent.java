/*
 * Supplies PublishActivity's @Inject fields through inject(), drawing on PublishModule and
 * AppComponent; build() on the generated builder fails without an AppComponent.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.PublishModule;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for the publish screen.
 */
@ActivityScope
@Component(modules = PublishModule.class, dependencies = AppComponent.class)
public interface PublishComponent {
    void inject(PublishActivity activity);
}
