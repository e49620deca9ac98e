/*
 * Supplies the notify-setting screen's model contract to Dagger by asking
 * NotifySettingModule.provideNotifySettingModel to wrap a concrete NotifySettingModel. get hands
 * its stored module and provider to the static provideInstance. On each call that method requests
 * a model from modelProvider and passes it to proxyProvideNotifySettingModel. The proxy throws a
 * NullPointerException if the module returns null.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.NotifySettingContract;
import com.veltavo.tianbing.setting.mvp.model.NotifySettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotifySettingModule_ProvideNotifySettingModelFactory  implements Factory<NotifySettingContract.Model> {
    private final NotifySettingModule module;
    /**
     * Read only inside provideInstance, so no model is requested until get runs.
     */
    private final Provider<NotifySettingModel> modelProvider;

    public NotifySettingModule_ProvideNotifySettingModelFactory(NotifySettingModule module, Provider<NotifySettingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public NotifySettingContract.Model get() {
        return provideInstance(this.module, this.modelProvider);
    }

    public static NotifySettingContract.Model provideInstance(NotifySettingModule module, Provider<NotifySettingModel> modelProvider) {
        return proxyProvideNotifySettingModel(module, modelProvider.get());
    }

    /**
     * Only stores its arguments; nothing is built until get is called.
     */
    public static NotifySettingModule_ProvideNotifySettingModelFactory create(NotifySettingModule module, Provider<NotifySettingModel> modelProvider) {
        return new NotifySettingModule_ProvideNotifySettingModelFactory(module, modelProvider);
    }

    public static NotifySettingContract.Model proxyProvideNotifySettingModel(NotifySettingModule instance, NotifySettingModel model) {
        return Preconditions.checkNotNull(instance.provideNotifySettingModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
