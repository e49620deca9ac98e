/*
 * Dagger graph for BindAlipayActivity that combines BindAlipayModule with AppComponent's exposed
 * bindings; the custom Builder lets the caller bind the contract View into the graph directly.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.BindAlipayModule;
import com.veltavo.tianbing.mvp.contract.BindAlipayContract;
import com.veltavo.tianbing.mvp.ui.activity.BindAlipayActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BindAlipayModule.class, dependencies = AppComponent.class)
public interface BindAlipayComponent {
    void inject(BindAlipayActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BindAlipayContract.View view);

        Builder appComponent(AppComponent appComponent);

        BindAlipayComponent build();
    }
}
