/*
 * Activity-scoped Dagger component that injects a GroupMemberActivity by combining
 * GroupMemberModule's bindings with objects that AppComponent exports.
 */
package com.veltavo.tianbing.chat.di.component;

import com.veltavo.tianbing.chat.di.module.GroupMemberModule;
import com.veltavo.tianbing.chat.mvp.contract.GroupMemberContract;
import com.veltavo.tianbing.chat.mvp.ui.activity.GroupMemberActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = GroupMemberModule.class)
public interface GroupMemberComponent {
    void inject(GroupMemberActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance at build time, so GroupMemberModule need not carry it.
         * Both view() and appComponent() must be set before build().
         */
        @BindsInstance
        Builder view(GroupMemberContract.View view);

        Builder appComponent(AppComponent appComponent);

        GroupMemberComponent build();
    }
}
