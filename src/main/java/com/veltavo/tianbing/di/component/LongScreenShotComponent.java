/*
 * Injects a LongScreenShotFragment from LongScreenShotModule and AppComponent; the component
 * carries @ActivityScope, so it may hold only unscoped or activity-scoped bindings.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.LongScreenShotModule;
import com.veltavo.tianbing.mvp.ui.fragment.LongScreenShotFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LongScreenShotModule.class, dependencies = AppComponent.class)
public interface LongScreenShotComponent {
    void inject(LongScreenShotFragment fragment);
}
