/*
 * Dagger joins AccountSecutiryModule with the provisions AppComponent exposes and uses them to
 * fill an AccountSecutiryActivity's @Inject members; activity-scoped objects last as long as one
 * component instance.
 */
package com.veltavo.tianbing.di.component;

import com.veltavo.tianbing.di.module.AccountSecutiryModule;
import com.veltavo.tianbing.mvp.ui.activity.account.AccountSecutiryActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AccountSecutiryModule.class, dependencies = AppComponent.class)
public interface AccountSecutiryComponent {
    void inject(AccountSecutiryActivity activity);
}
