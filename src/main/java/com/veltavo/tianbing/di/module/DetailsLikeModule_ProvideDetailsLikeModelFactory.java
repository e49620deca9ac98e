/*
 * Dagger factory that supplies DetailsLikeContract.Model by pulling a DetailsLikeModel from its
 * provider and passing it through the module's provideDetailsLikeModel. get() delegates to
 * provideInstance, which fetches the model on every call, and that hands off to
 * proxyProvideDetailsLikeModel for the null check.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.DetailsLikeContract;
import com.veltavo.tianbing.mvp.model.DetailsLikeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailsLikeModule_ProvideDetailsLikeModelFactory
    implements Factory<DetailsLikeContract.Model> {
  private final DetailsLikeModule module;

  private final Provider<DetailsLikeModel> modelProvider;

  public DetailsLikeModule_ProvideDetailsLikeModelFactory(
      DetailsLikeModule module, Provider<DetailsLikeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DetailsLikeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DetailsLikeContract.Model provideInstance(
      DetailsLikeModule module, Provider<DetailsLikeModel> modelProvider) {
    // The model is fetched anew per call, so whether repeated calls give the same model depends on
    // the provider.
    return proxyProvideDetailsLikeModel(module, modelProvider.get());
  }

  public static DetailsLikeModule_ProvideDetailsLikeModelFactory create(
      DetailsLikeModule module, Provider<DetailsLikeModel> modelProvider) {
    return new DetailsLikeModule_ProvideDetailsLikeModelFactory(module, modelProvider);
  }

  public static DetailsLikeContract.Model proxyProvideDetailsLikeModel(
      DetailsLikeModule instance, DetailsLikeModel model) {
    // Because the module returns its argument as is, a NullPointerException here means the model
    // provider itself produced null.
    return Preconditions.checkNotNull(
        instance.provideDetailsLikeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
