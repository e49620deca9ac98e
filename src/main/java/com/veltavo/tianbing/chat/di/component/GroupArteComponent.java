/*
 * Activity-scoped Dagger component that injects a GroupArteActivity from GroupArteModule's
 * bindings together with the objects AppComponent exports.
 */
package com.veltavo.tianbing.chat.di.component;

import com.veltavo.tianbing.chat.di.module.GroupArteModule;
import com.veltavo.tianbing.chat.mvp.ui.activity.GroupArteActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = GroupArteModule.class)
public interface GroupArteComponent {
    void inject(GroupArteActivity activity);
}
