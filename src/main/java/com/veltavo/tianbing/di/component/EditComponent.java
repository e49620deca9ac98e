/*
 * Activity-scoped Dagger component in which EditModule and AppComponent provide what inject
 * assigns to an EditActivity's @Inject members.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.EditModule;
import com.veltavo.tianbing.mvp.ui.activity.feed.EditActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = EditModule.class, dependencies = AppComponent.class)
public interface EditComponent {
    void inject(EditActivity activity);
}
