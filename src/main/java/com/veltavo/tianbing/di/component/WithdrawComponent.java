/*
 * Activity-scoped Dagger graph for WithdrawActivity. Its builder receives the
 * WithdrawContract.View directly, so that view can be injected next to the WithdrawModule and
 * AppComponent bindings.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.WithdrawModule;
import com.veltavo.tianbing.mvp.contract.WithdrawContract;
import com.veltavo.tianbing.mvp.ui.activity.WithdrawActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WithdrawModule.class, dependencies = AppComponent.class)
public interface WithdrawComponent {
    void inject(WithdrawActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into this graph as WithdrawContract.View.
         */
        @BindsInstance
        Builder view(WithdrawContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if appComponent was never supplied.
         */
        WithdrawComponent build();
    }
}
