/*
 * inject() fills SupUserMessageFragment's @Inject fields. A @FragmentScope binding is created once
 * per built component, and build() throws unless an AppComponent was given to the generated
 * builder.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.SupUserMessageModule;
import com.veltavo.tianbing.mvp.ui.fragment.SupUserMessageFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped graph for SupUserMessageFragment; anything SupUserMessageModule lacks comes from AppComponent.
 */
@FragmentScope
@Component(modules = SupUserMessageModule.class, dependencies = AppComponent.class)
public interface SupUserMessageComponent {
    void inject(SupUserMessageFragment fragment);
}
