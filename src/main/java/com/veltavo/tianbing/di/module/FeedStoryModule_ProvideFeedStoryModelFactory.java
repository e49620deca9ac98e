/*
 * Supplies the FeedStoryContract.Model binding to Dagger. It takes a FeedStoryModel from an
 * upstream provider and passes it through the module's provideFeedStoryModel method. A factory is
 * built with create and repeats that path on each get call. The static provideInstance and proxy
 * methods run the same steps without a factory instance. The proxy turns a null result into a
 * NullPointerException, so this binding never yields null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.FeedStoryContract;
import com.veltavo.tianbing.mvp.model.FeedStoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedStoryModule_ProvideFeedStoryModelFactory implements Factory<FeedStoryContract.Model> {
  private final FeedStoryModule module;

  /**
   * This provider is queried on every get call and the factory keeps nothing, so whether one model
   * is shared depends on how that provider is scoped.
   */
  private final Provider<FeedStoryModel> modelProvider;

  public FeedStoryModule_ProvideFeedStoryModelFactory(
      FeedStoryModule module, Provider<FeedStoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedStoryContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static FeedStoryContract.Model provideInstance(
      FeedStoryModule module, Provider<FeedStoryModel> modelProvider) {
    return proxyProvideFeedStoryModel(module, modelProvider.get());
  }

  public static FeedStoryModule_ProvideFeedStoryModelFactory create(
      FeedStoryModule module, Provider<FeedStoryModel> modelProvider) {
    return new FeedStoryModule_ProvideFeedStoryModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link FeedStoryModule#provideFeedStoryModel(FeedStoryModel)}.
   */
  public static FeedStoryContract.Model proxyProvideFeedStoryModel(
      FeedStoryModule instance, FeedStoryModel model) {
    return Preconditions.checkNotNull(
        instance.provideFeedStoryModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
