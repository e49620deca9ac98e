/*
 * The fragment builds this graph by passing itself as SendHistoryContract.View to view() and the
 * AppComponent to appComponent(), then calling build() and inject(). The view becomes a binding
 * the module can use, and build() fails if either input is missing.
 */
package com.veltavo.tianbing.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.veltavo.tianbing.di.module.SendHistoryModule;
import com.veltavo.tianbing.mvp.contract.SendHistoryContract;
import com.veltavo.tianbing.mvp.ui.fragment.SendHistoryFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph of one wallet record list; the model comes from SendHistoryModule.
 */
@FragmentScope
@Component(modules = SendHistoryModule.class, dependencies = AppComponent.class)
public interface SendHistoryComponent {
    void inject(SendHistoryFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SendHistoryContract.View view);

        Builder appComponent(AppComponent appComponent);

        SendHistoryComponent build();
    }
}
