/*
 * Fragment-scoped Dagger graph from CommentModule and AppComponent, which inject uses to assign a
 * CommentFragment's @Inject members.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.CommentModule;
import com.veltavo.tianbing.mvp.ui.fragment.CommentFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = CommentModule.class, dependencies = AppComponent.class)
public interface CommentComponent {
    void inject(CommentFragment fragment);
}
