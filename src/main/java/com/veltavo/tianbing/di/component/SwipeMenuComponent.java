/*
 * inject() fills SwipeMenuActivity's @Inject fields from SwipeMenuModule and AppComponent; the
 * Dagger-generated builder must get an AppComponent before build().
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.SwipeMenuModule;
import com.veltavo.tianbing.mvp.ui.activity.SwipeMenuActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for the @friend picker.
 */
@ActivityScope
@Component(modules = SwipeMenuModule.class, dependencies = AppComponent.class)
public interface SwipeMenuComponent {
    void inject(SwipeMenuActivity activity);
}
