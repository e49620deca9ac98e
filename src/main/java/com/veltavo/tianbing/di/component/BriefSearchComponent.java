/*
 * Injects a BriefSearchFragment from a fragment-scoped Dagger graph built from BriefSearchModule
 * and the provisions AppComponent exposes to dependent components.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.BriefSearchModule;
import com.veltavo.tianbing.mvp.ui.fragment.BriefSearchFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = BriefSearchModule.class, dependencies = AppComponent.class)
public interface BriefSearchComponent {
    void inject(BriefSearchFragment fragment);
}
