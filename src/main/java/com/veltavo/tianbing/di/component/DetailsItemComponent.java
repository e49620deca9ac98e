/*
 * Fragment-scoped Dagger graph; inject supplies a DetailsItemFragment's @Inject members from
 * DetailsItemModule and from AppComponent's exposed provisions.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.DetailsItemModule;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = DetailsItemModule.class, dependencies = AppComponent.class)
public interface DetailsItemComponent {
    void inject(DetailsItemFragment fragment);
}
