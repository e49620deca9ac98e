/*
 * Dagger component for CombinedSugarSearchActivity whose Builder takes the contract View as a
 * bound instance and the AppComponent as a dependency before build() creates the graph.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.CombinedSugarSearchModule;
import com.veltavo.tianbing.mvp.contract.CombinedSugarSearchContract;
import com.veltavo.tianbing.mvp.ui.activity.CombinedSugarSearchActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CombinedSugarSearchModule.class, dependencies = AppComponent.class)
public interface CombinedSugarSearchComponent {
    void inject(CombinedSugarSearchActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CombinedSugarSearchContract.View view);

        Builder appComponent(AppComponent appComponent);

        CombinedSugarSearchComponent build();
    }
}
