/*
 * inject() populates SupMessageActivity's @Inject fields. AppComponent contributes only its
 * exposed provision methods, and the generated builder needs it before build().
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.SupMessageModule;
import com.veltavo.tianbing.mvp.ui.activity.SupMessageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for SupMessageActivity; anything SupMessageModule lacks comes from AppComponent.
 */
@ActivityScope
@Component(modules = SupMessageModule.class, dependencies = AppComponent.class)
public interface SupMessageComponent {
    void inject(SupMessageActivity activity);
}
