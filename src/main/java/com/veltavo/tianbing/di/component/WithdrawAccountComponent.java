/*
 * Activity-scoped Dagger graph for WithdrawAccountActivity. Its builder receives the
 * WithdrawAccountContract.View directly, so that view can be injected next to the
 * WithdrawAccountModule and AppComponent bindings.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.WithdrawAccountModule;
import com.veltavo.tianbing.mvp.contract.WithdrawAccountContract;
import com.veltavo.tianbing.mvp.ui.activity.WithdrawAccountActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WithdrawAccountModule.class, dependencies = AppComponent.class)
public interface WithdrawAccountComponent {
    void inject(WithdrawAccountActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into this graph as WithdrawAccountContract.View.
         */
        @BindsInstance
        Builder view(WithdrawAccountContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if appComponent was never supplied.
         */
        WithdrawAccountComponent build();
    }
}
