/*
 * Gives Dagger the notify-setting view contract by reading it from a NotifySettingModule. get and
 * the static provideInstance both end in proxyProvideNotifySettingView. That proxy calls
 * provideNotifySettingView and throws a NullPointerException on a null result, so a missing view
 * fails when it is injected rather than later.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.NotifySettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotifySettingModule_ProvideNotifySettingViewFactory implements Factory<NotifySettingContract.View> {
    private final NotifySettingModule module;

    public NotifySettingModule_ProvideNotifySettingViewFactory(NotifySettingModule module) {
        this.module = module;
    }

    @Override
    public NotifySettingContract.View get() {
        return provideInstance(this.module);
    }

    public static NotifySettingContract.View provideInstance(NotifySettingModule module) {
        return proxyProvideNotifySettingView(module);
    }

    public static NotifySettingModule_ProvideNotifySettingViewFactory create(NotifySettingModule module) {
        return new NotifySettingModule_ProvideNotifySettingViewFactory(module);
    }

    /**
     * Static, so it can be called with just a module instance.
     */
    public static NotifySettingContract.View proxyProvideNotifySettingView(NotifySettingModule instance) {
        return Preconditions.checkNotNull(instance.provideNotifySettingView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
