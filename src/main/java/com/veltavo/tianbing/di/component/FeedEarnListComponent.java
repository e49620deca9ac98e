/*
 * Dagger component for FeedEarnListActivity; its Builder binds the contract View as an instance
 * and takes AppComponent as a dependency, and both must be set before build().
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.FeedEarnListModule;
import com.veltavo.tianbing.mvp.contract.FeedEarnListContract;
import com.veltavo.tianbing.mvp.ui.activity.FeedEarnListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FeedEarnListModule.class, dependencies = AppComponent.class)
public interface FeedEarnListComponent {
    void inject(FeedEarnListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound View can be injected into presenters or modules in this graph without a module
         * method; passing null here throws.
         */
        @BindsInstance
        Builder view(FeedEarnListContract.View view);

        Builder appComponent(AppComponent appComponent);

        FeedEarnListComponent build();
    }
}
