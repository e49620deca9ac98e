/*
 * Activity-scoped Dagger component that injects a CreateGroupActivity using CreateGroupModule's
 * bindings and the objects that AppComponent makes available to dependent components.
 */
package com.veltavo.tianbing.chat.di.component;

import com.veltavo.tianbing.chat.di.module.CreateGroupModule;
import com.veltavo.tianbing.chat.mvp.ui.activity.CreateGroupActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CreateGroupModule.class)
public interface CreateGroupComponent {
    void inject(CreateGroupActivity activity);
}
