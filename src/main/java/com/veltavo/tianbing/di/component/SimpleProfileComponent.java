/*
 * inject() sets SimpleProfileActivity's @Inject fields. Dagger's generated builder must receive an
 * AppComponent before build(), and each built component keeps its own @ActivityScope instances.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.SimpleProfileModule;
import com.veltavo.tianbing.mvp.ui.activity.account.SimpleProfileActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for the profile step after registration;
 * bindings not found in SimpleProfileModule come from AppComponent.
 */
@ActivityScope
@Component(modules = SimpleProfileModule.class, dependencies = AppComponent.class)
public interface SimpleProfileComponent {
    void inject(SimpleProfileActivity activity);
}
