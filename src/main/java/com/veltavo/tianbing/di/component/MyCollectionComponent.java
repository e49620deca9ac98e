/*
 * Dagger component for MyCollectionActivity; its Builder binds the contract View as an instance
 * and takes AppComponent as a dependency, and both must be set before build().
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.MyCollectionModule;
import com.veltavo.tianbing.mvp.contract.MyCollectionContract;
import com.veltavo.tianbing.mvp.ui.activity.MyCollectionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyCollectionModule.class, dependencies = AppComponent.class)
public interface MyCollectionComponent {
    void inject(MyCollectionActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the View instance lets anything in this graph request MyCollectionContract.View
         * directly; a null argument throws at this call.
         */
        @BindsInstance
        Builder view(MyCollectionContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyCollectionComponent build();
    }
}
