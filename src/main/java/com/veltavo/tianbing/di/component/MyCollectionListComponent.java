/*
 * Fragment-scoped Dagger component for MyCollectionListFragment; its Builder takes the contract
 * View as a bound instance and AppComponent as a dependency, and inject then fills the fragment's
 * @Inject members.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.MyCollectionListModule;
import com.veltavo.tianbing.mvp.contract.MyCollectionListContract;
import com.veltavo.tianbing.mvp.ui.fragment.MyCollectionListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MyCollectionListModule.class, dependencies = AppComponent.class)
public interface MyCollectionListComponent {
    void inject(MyCollectionListFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The qualified Builder return type names the same nested interface; the bound View
         * becomes injectable in this graph and must be non-null.
         */
        @BindsInstance
        MyCollectionListComponent.Builder view(MyCollectionListContract.View view);

        MyCollectionListComponent.Builder appComponent(AppComponent appComponent);

        MyCollectionListComponent build();
    }
}
