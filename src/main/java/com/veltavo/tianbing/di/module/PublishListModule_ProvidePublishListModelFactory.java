/*
 * Produces the publish list's contract Model for Dagger: a PublishListModel is taken from
 * modelProvider and handed to PublishListModule.providePublishListModel, which returns it under
 * the contract type. The instance get() and the static provideInstance share one path ending in
 * proxyProvidePublishListModel.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PublishListContract;
import com.veltavo.tianbing.mvp.model.PublishListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublishListModule_ProvidePublishListModelFactory
    implements Factory<PublishListContract.Model> {
  private final PublishListModule module;

  /**
   * Only read inside provideInstance, so no PublishListModel is obtained until the first request
   * for the Model.
   */
  private final Provider<PublishListModel> modelProvider;

  public PublishListModule_ProvidePublishListModelFactory(
      PublishListModule module, Provider<PublishListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PublishListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PublishListContract.Model provideInstance(
      PublishListModule module, Provider<PublishListModel> modelProvider) {
    return proxyProvidePublishListModel(module, modelProvider.get());
  }

  public static PublishListModule_ProvidePublishListModelFactory create(
      PublishListModule module, Provider<PublishListModel> modelProvider) {
    return new PublishListModule_ProvidePublishListModelFactory(module, modelProvider);
  }

  public static PublishListContract.Model proxyProvidePublishListModel(
      PublishListModule instance, PublishListModel model) {
    return Preconditions.checkNotNull(
        instance.providePublishListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
