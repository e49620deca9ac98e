/*
 * Builds, once per OpenSugarFunctionActivity, the graph that fills its @Inject fields. The
 * activity passes itself as OpenSugarFunctionContract.View through view() and supplies the
 * AppComponent, then calls build() and inject(). Dagger's build() fails if either input was not
 * set.
 */
package com.veltavo.tianbing.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltavo.tianbing.di.module.OpenSugarFunctionModule;
import com.veltavo.tianbing.mvp.contract.OpenSugarFunctionContract;
import com.veltavo.tianbing.mvp.ui.activity.sugar.OpenSugarFunctionActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph of the screen that turns on earning.
 */
@ActivityScope
@Component(modules = OpenSugarFunctionModule.class, dependencies = AppComponent.class)
public interface OpenSugarFunctionComponent {
    void inject(OpenSugarFunctionActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(OpenSugarFunctionContract.View view);

        Builder appComponent(AppComponent appComponent);

        OpenSugarFunctionComponent build();
    }
}
