/*
 * Returns the view held by a SettingModule as SettingContract.View. get goes through
 * provideInstance to proxyProvideSettingView. That method calls provideSettingView and throws a
 * NullPointerException if the module returns null.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingViewFactory  implements Factory<SettingContract.View> {
    private final SettingModule module;

    public SettingModule_ProvideSettingViewFactory(SettingModule module) {
        this.module = module;
    }

    @Override
    public SettingContract.View get() {
        return provideInstance(this.module);
    }

    public static SettingContract.View provideInstance(SettingModule module) {
        return proxyProvideSettingView(module);
    }

    public static SettingModule_ProvideSettingViewFactory create(SettingModule module) {
        return new SettingModule_ProvideSettingViewFactory(module);
    }

    public static SettingContract.View proxyProvideSettingView(SettingModule instance) {
        return Preconditions.checkNotNull(instance.provideSettingView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
