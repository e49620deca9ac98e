/*
 * Builds SettingContract.Model for Dagger by passing a SettingModel through
 * SettingModule.provideSettingModel. get defers to the static provideInstance, which requests a
 * model from modelProvider on each call. The proxy then rejects a null module result with a
 * NullPointerException.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.SettingContract;
import com.veltavo.tianbing.setting.mvp.model.SettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingModelFactory  implements Factory<SettingContract.Model> {
    private final SettingModule module;
    private final Provider<SettingModel> modelProvider;

    public SettingModule_ProvideSettingModelFactory(SettingModule module, Provider<SettingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SettingContract.Model get() {
        return provideInstance(this.module, this.modelProvider);
    }

    public static SettingContract.Model provideInstance(SettingModule module, Provider<SettingModel> modelProvider) {
        return proxyProvideSettingModel(module, modelProvider.get());
    }

    public static SettingModule_ProvideSettingModelFactory create(SettingModule module, Provider<SettingModel> modelProvider) {
        return new SettingModule_ProvideSettingModelFactory(module, modelProvider);
    }

    /**
     * Static, so a module and model can be combined without a factory instance.
     */
    public static SettingContract.Model proxyProvideSettingModel(SettingModule instance, SettingModel model) {
        return Preconditions.checkNotNull(instance.provideSettingModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
