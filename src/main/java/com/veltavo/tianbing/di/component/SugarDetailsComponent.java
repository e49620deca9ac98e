/*
 * SugarDetailsActivity passes itself in as SugarDetailsContract.View through view() and supplies
 * the AppComponent, then builds and injects, so the view is bound for SugarDetailsModule. The
 * builder has no module setter, so Dagger must create SugarDetailsModule itself.
 */
package com.veltavo.tianbing.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.veltavo.tianbing.di.module.SugarDetailsModule;
import com.veltavo.tianbing.mvp.contract.SugarDetailsContract;
import com.veltavo.tianbing.mvp.ui.activity.SugarDetailsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph of the wallet records screen.
 */
@ActivityScope
@Component(modules = SugarDetailsModule.class, dependencies = AppComponent.class)
public interface SugarDetailsComponent {
    void inject(SugarDetailsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SugarDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        SugarDetailsComponent build();
    }
}
