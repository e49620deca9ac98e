/*
 * Produces PrivacySettingContract.Model by passing a PrivacySettingModel through
 * PrivacySettingModule.providePrivacyModel. get delegates to the static provideInstance, which
 * requests a model from modelProvider on every call and gives it to proxyProvidePrivacyModel. The
 * proxy throws a NullPointerException if the module's method yields null.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.PrivacySettingContract;
import com.veltavo.tianbing.setting.mvp.model.PrivacySettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacySettingModule_ProvidePrivacyModelFactory  implements Factory<PrivacySettingContract.Model> {
    private final PrivacySettingModule module;
    private final Provider<PrivacySettingModel> modelProvider;

    public PrivacySettingModule_ProvidePrivacyModelFactory(PrivacySettingModule module, Provider<PrivacySettingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PrivacySettingContract.Model get() {
        return provideInstance(this.module, this.modelProvider);
    }

    public static PrivacySettingContract.Model provideInstance(PrivacySettingModule module, Provider<PrivacySettingModel> modelProvider) {
        return proxyProvidePrivacyModel(module, modelProvider.get());
    }

    public static PrivacySettingModule_ProvidePrivacyModelFactory create(PrivacySettingModule module, Provider<PrivacySettingModel> modelProvider) {
        return new PrivacySettingModule_ProvidePrivacyModelFactory(module, modelProvider);
    }

    /**
     * Usable directly by code that already holds both the module and the model.
     */
    public static PrivacySettingContract.Model proxyProvidePrivacyModel(PrivacySettingModule instance, PrivacySettingModel model) {
        return Preconditions.checkNotNull(instance.providePrivacyModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
