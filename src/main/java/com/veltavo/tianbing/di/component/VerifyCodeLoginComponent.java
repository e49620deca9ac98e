/*
 * Dagger generates this graph; its ActivityScope bindings live as long as one built instance, and
 * a binding found in neither source fails the build.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.VerifyCodeLoginModule;
import com.veltavo.tianbing.mvp.ui.activity.account.VerifyCodeLoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for login with an SMS or voice code;
 * bindings not found in VerifyCodeLoginModule come from AppComponent.
 */
@ActivityScope
@Component(modules = VerifyCodeLoginModule.class, dependencies = AppComponent.class)
public interface VerifyCodeLoginComponent {
    /**
     * The activity's injected fields stay unset until this is called.
     */
    void inject(VerifyCodeLoginActivity activity);
}
