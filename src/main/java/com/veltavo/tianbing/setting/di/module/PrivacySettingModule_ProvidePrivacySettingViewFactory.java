/*
 * Makes the privacy-setting view stored in a PrivacySettingModule available as
 * PrivacySettingContract.View. The chain runs from get to provideInstance to
 * proxyProvidePrivacySettingView. There providePrivacySettingView is called and a null result
 * raises a NullPointerException instead of being injected.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.PrivacySettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacySettingModule_ProvidePrivacySettingViewFactory  implements Factory<PrivacySettingContract.View> {
    private final PrivacySettingModule module;

    public PrivacySettingModule_ProvidePrivacySettingViewFactory(PrivacySettingModule module) {
        this.module = module;
    }

    @Override
    public PrivacySettingContract.View get() {
        return provideInstance(this.module);
    }

    public static PrivacySettingContract.View provideInstance(PrivacySettingModule module) {
        return proxyProvidePrivacySettingView(module);
    }

    public static PrivacySettingModule_ProvidePrivacySettingViewFactory create(PrivacySettingModule module) {
        return new PrivacySettingModule_ProvidePrivacySettingViewFactory(module);
    }

    public static PrivacySettingContract.View proxyProvidePrivacySettingView(PrivacySettingModule instance) {
        return Preconditions.checkNotNull(instance.providePrivacySettingView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
