/*
 * Dagger Factory for FeedbackContract.Model: get() pulls a FeedbackModel from modelProvider and
 * hands it to FeedbackModule.provideFeedbackModel, wrapping the call in a null check.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.FeedbackContract;
import com.veltavo.tianbing.setting.mvp.model.FeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_ProvideFeedbackModelFactory implements Factory<FeedbackContract.Model> {
  private final FeedbackModule module;

  private final Provider<FeedbackModel> modelProvider;

  public FeedbackModule_ProvideFeedbackModelFactory(
      FeedbackModule module, Provider<FeedbackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedbackContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * Resolves the provider on every invocation; the factory holds only the module and the provider,
   * so it never caches the model itself.
   */
  public static FeedbackContract.Model provideInstance(
      FeedbackModule module, Provider<FeedbackModel> modelProvider) {
    return proxyProvideFeedbackModel(module, modelProvider.get());
  }

  public static FeedbackModule_ProvideFeedbackModelFactory create(
      FeedbackModule module, Provider<FeedbackModel> modelProvider) {
    return new FeedbackModule_ProvideFeedbackModelFactory(module, modelProvider);
  }

  public static FeedbackContract.Model proxyProvideFeedbackModel(
      FeedbackModule instance, FeedbackModel model) {
    return Preconditions.checkNotNull(
        instance.provideFeedbackModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
