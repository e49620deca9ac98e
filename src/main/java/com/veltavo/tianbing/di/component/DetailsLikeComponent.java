/*
 * Fragment-scoped Dagger graph; inject supplies a DetailsLikeFragment's @Inject members from
 * DetailsLikeModule and from AppComponent's exposed provisions.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.DetailsLikeModule;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsLikeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = DetailsLikeModule.class, dependencies = AppComponent.class)
public interface DetailsLikeComponent {
    void inject(DetailsLikeFragment fragment);
}
