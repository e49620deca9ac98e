/*
 * Supplies PrivacyListContract.Model by routing a PrivacyListModel through
 * PrivacyListModule.providePrivacyListModel. get calls the static provideInstance, which asks
 * modelProvider for a model on each call and hands it to proxyProvidePrivacyListModel. That proxy
 * raises a NullPointerException if the module returns null.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.PrivacyListContract;
import com.veltavo.tianbing.setting.mvp.model.PrivacyListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyListModule_ProvidePrivacyListModelFactory  implements Factory<PrivacyListContract.Model> {
    private final PrivacyListModule module;
    /**
     * Kept as a Provider so the model is only resolved when get runs.
     */
    private final Provider<PrivacyListModel> modelProvider;

    public PrivacyListModule_ProvidePrivacyListModelFactory(PrivacyListModule module, Provider<PrivacyListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PrivacyListContract.Model get() {
        return provideInstance(this.module, this.modelProvider);
    }

    public static PrivacyListContract.Model provideInstance(PrivacyListModule module, Provider<PrivacyListModel> modelProvider) {
        return proxyProvidePrivacyListModel(module, modelProvider.get());
    }

    public static PrivacyListModule_ProvidePrivacyListModelFactory create(PrivacyListModule module, Provider<PrivacyListModel> modelProvider) {
        return new PrivacyListModule_ProvidePrivacyListModelFactory(module, modelProvider);
    }

    /**
     * Callable on its own with a module and model already in hand, without building a factory.
     */
    public static PrivacyListContract.Model proxyProvidePrivacyListModel(PrivacyListModule instance, PrivacyListModel model) {
        return Preconditions.checkNotNull(instance.providePrivacyListModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
