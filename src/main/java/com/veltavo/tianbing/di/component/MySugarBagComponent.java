/*
 * Dagger component for MySugarBagActivity; its Builder binds the contract View as an instance and
 * takes AppComponent as a dependency, and both must be set before build().
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.MySugarBagModule;
import com.veltavo.tianbing.mvp.contract.MySugarBagContract;
import com.veltavo.tianbing.mvp.ui.activity.MySugarBagActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MySugarBagModule.class, dependencies = AppComponent.class)
public interface MySugarBagComponent {
    void inject(MySugarBagActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound View becomes available to presenters and modules in this graph without a
         * provider method; passing null throws immediately.
         */
        @BindsInstance
        Builder view(MySugarBagContract.View view);

        Builder appComponent(AppComponent appComponent);

        MySugarBagComponent build();
    }
}
