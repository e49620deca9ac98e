/*
 * Activity-scoped Dagger component that injects a ForwardActivity by combining ForwardModule's
 * bindings with objects that AppComponent exports.
 */
package com.veltavo.tianbing.chat.di.component;

import com.veltavo.tianbing.chat.di.module.ForwardModule;
import com.veltavo.tianbing.chat.mvp.contract.ForwardContract;
import com.veltavo.tianbing.chat.mvp.ui.activity.ForwardActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ForwardModule.class)
public interface ForwardComponent {
    void inject(ForwardActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance at build time, so ForwardModule need not carry it. Both
         * view() and appComponent() must be set before build().
         */
        @BindsInstance
        Builder view(ForwardContract.View view);

        Builder appComponent(AppComponent appComponent);

        ForwardComponent build();
    }
}
