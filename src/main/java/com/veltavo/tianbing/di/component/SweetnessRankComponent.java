/*
 * Fills SweetnessRankFragment's @Inject fields through inject(). Only AppComponent's exposed
 * provision methods can supply what the module does not, and build() requires that AppComponent.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.SweetnessRankModule;
import com.veltavo.tianbing.mvp.ui.fragment.SweetnessRankFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped graph for SweetnessRankFragment; anything SweetnessRankModule lacks comes from AppComponent.
 */
@FragmentScope
@Component(modules = SweetnessRankModule.class, dependencies = AppComponent.class)
public interface SweetnessRankComponent {
    void inject(SweetnessRankFragment fragment);
}
