/*
 * Fills SelectTagActivity's @Inject fields through inject(), from SelectTagModule or AppComponent;
 * an AppComponent must be handed to the generated builder before build().
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.SelectTagModule;
import com.veltavo.tianbing.mvp.ui.activity.feed.SelectTagActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for tag selection.
 */
@ActivityScope
@Component(modules = SelectTagModule.class, dependencies = AppComponent.class)
public interface SelectTagComponent {
    void inject(SelectTagActivity activity);
}
