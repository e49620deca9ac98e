/*
 * Activity-scoped Dagger component that injects FeedbackActivity, combining FeedbackModule's
 * bindings with what AppComponent exposes.
 */
package com.veltavo.tianbing.setting.di.component;

import com.veltavo.tianbing.setting.di.module.FeedbackModule;
import com.veltavo.tianbing.setting.mvp.ui.activity.FeedbackActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FeedbackModule.class)
public interface FeedbackComponent {

    void inject(FeedbackActivity activity);

}
