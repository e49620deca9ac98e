/*
 * Dagger component, scoped per fragment, that fills DetailsCommentFragment's @Inject members using
 * DetailsCommentModule together with the bindings AppComponent exposes.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.DetailsCommentModule;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsCommentFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = DetailsCommentModule.class, dependencies = AppComponent.class)
public interface DetailsCommentComponent {
    void inject(DetailsCommentFragment fragment);
}
