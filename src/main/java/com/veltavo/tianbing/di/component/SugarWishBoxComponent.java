/*
 * Built once per SugarWishBoxActivity: view() binds the activity as SugarWishBoxContract.View,
 * appComponent() supplies shared bindings, and build() fails if either was skipped. inject() then
 * fills the activity's @Inject fields, making @ActivityScope bindings once per component.
 */
package com.veltavo.tianbing.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltavo.tianbing.di.module.SugarWishBoxModule;
import com.veltavo.tianbing.mvp.contract.SugarWishBoxContract;
import com.veltavo.tianbing.mvp.ui.activity.sugar.SugarWishBoxActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph of the wish box screen.
 */
@ActivityScope
@Component(modules = SugarWishBoxModule.class, dependencies = AppComponent.class)
public interface SugarWishBoxComponent {
    void inject(SugarWishBoxActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SugarWishBoxContract.View view);

        Builder appComponent(AppComponent appComponent);

        SugarWishBoxComponent build();
    }
}
