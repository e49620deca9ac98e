/*
 * Activity-scoped Dagger component that injects RealNameActivity from RealNameModule and
 * AppComponent, built through its own builder.
 */
package com.veltavo.tianbing.setting.di.component;

import com.veltavo.tianbing.setting.di.module.RealNameModule;
import com.veltavo.tianbing.setting.mvp.contract.RealNameContract;
import com.veltavo.tianbing.setting.mvp.ui.activity.RealNameActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RealNameModule.class)
public interface RealNameComponent {
    void inject(RealNameActivity activity);

    @Component.Builder

    interface Builder {
        /**
         * The view given here becomes injectable as RealNameContract.View inside this graph.
         * build() needs both it and appComponent set first.
         */
        @BindsInstance
        Builder view(RealNameContract.View view);

        Builder appComponent(AppComponent appComponent);

        RealNameComponent build();
    }
}
