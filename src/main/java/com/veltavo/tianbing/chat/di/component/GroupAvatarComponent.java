/*
 * Activity-scoped Dagger component that injects a GroupAvatarActivity by combining
 * GroupAvatarModule's bindings with objects that AppComponent exports.
 */
package com.veltavo.tianbing.chat.di.component;

import com.veltavo.tianbing.chat.di.module.GroupAvatarModule;
import com.veltavo.tianbing.chat.mvp.contract.GroupAvatarContract;
import com.veltavo.tianbing.chat.mvp.ui.activity.GroupAvatarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = GroupAvatarModule.class)
public interface GroupAvatarComponent {
    void inject(GroupAvatarActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance at build time, so GroupAvatarModule need not carry it.
         * Both view() and appComponent() must be set before build().
         */
        @BindsInstance
        Builder view(GroupAvatarContract.View view);

        Builder appComponent(AppComponent appComponent);

        GroupAvatarComponent build();
    }
}
