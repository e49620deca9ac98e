/*
 * Dagger component that pairs CommentDetailsModule with AppComponent's exposed bindings and is
 * scoped to one activity, so inject can populate a CommentDetailsActivity's @Inject fields.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.CommentDetailsModule;
import com.veltavo.tianbing.mvp.ui.activity.CommentDetailsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = CommentDetailsModule.class, dependencies = AppComponent.class)
public interface CommentDetailsComponent {
    void inject(CommentDetailsActivity activity);
}
