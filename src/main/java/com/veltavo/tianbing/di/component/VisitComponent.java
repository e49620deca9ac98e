/*
 * Fragment-scoped Dagger graph that injects VisitFragment from VisitModule plus the bindings that
 * AppComponent exposes.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.VisitModule;
import com.veltavo.tianbing.mvp.ui.fragment.VisitFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = VisitModule.class, dependencies = AppComponent.class)
public interface VisitComponent {
    void inject(VisitFragment fragment);
}
