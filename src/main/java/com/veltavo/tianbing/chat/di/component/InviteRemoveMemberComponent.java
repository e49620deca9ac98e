/*
 * Activity-scoped Dagger component that injects an InviteRemoveMemberActivity by combining
 * InviteRemoveMemberModule's bindings with objects that AppComponent exports.
 */
package com.veltavo.tianbing.chat.di.component;

import com.veltavo.tianbing.chat.di.module.InviteRemoveMemberModule;
import com.veltavo.tianbing.chat.mvp.contract.InviteRemoveMemberContract;
import com.veltavo.tianbing.chat.mvp.ui.activity.InviteRemoveMemberActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = InviteRemoveMemberModule.class)
public interface InviteRemoveMemberComponent {
    void inject(InviteRemoveMemberActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance at build time, so InviteRemoveMemberModule need not
         * carry it. Both view() and appComponent() must be supplied before build() returns a
         * component.
         */
        @BindsInstance
        Builder view(InviteRemoveMemberContract.View view);

        Builder appComponent(AppComponent appComponent);

        InviteRemoveMemberComponent build();
    }
}
