/*
 * Dagger component, scoped to one fragment, that injects a FocusFansPageFragment using
 * FocusFansPageModule together with the provisions AppComponent exposes.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.FocusFansPageModule;
import com.veltavo.tianbing.mvp.ui.fragment.FocusFansPageFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = FocusFansPageModule.class, dependencies = AppComponent.class)
public interface FocusFansPageComponent {
    void inject(FocusFansPageFragment fragment);
}
