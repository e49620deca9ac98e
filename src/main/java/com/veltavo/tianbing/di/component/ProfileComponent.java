/*
 * Dagger generates this component's builder, which needs an AppComponent before build(). inject()
 * then sets ProfileActivity's @Inject fields, with one shared instance of each @ActivityScope
 * binding within that component.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.ProfileModule;
import com.veltavo.tianbing.mvp.ui.activity.account.ProfileActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for ProfileActivity; anything ProfileModule lacks comes from AppComponent.
 */
@ActivityScope
@Component(modules = ProfileModule.class, dependencies = AppComponent.class)
public interface ProfileComponent {
    void inject(ProfileActivity activity);
}
