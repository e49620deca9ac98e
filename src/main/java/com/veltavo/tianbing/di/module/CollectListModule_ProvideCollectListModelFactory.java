/*
 * Resolves the collect-list Model interface by fetching a CollectListModel from modelProvider and
 * passing it through CollectListModule.provideCollectListModel, which returns it unchanged. The
 * module adds no state to the model and only narrows its type to CollectListContract.Model. Each
 * get() consults the provider again and null-checks the result, throwing a NullPointerException
 * with the @Provides message.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CollectListContract;
import com.veltavo.tianbing.mvp.model.CollectListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectListModule_ProvideCollectListModelFactory implements Factory<CollectListContract.Model> {
  private final CollectListModule module;

  /**
   * Source of the concrete model. How it builds or reuses instances is decided by whoever passes
   * it to create.
   */
  private final Provider<CollectListModel> modelProvider;

  public CollectListModule_ProvideCollectListModelFactory(
      CollectListModule module, Provider<CollectListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CollectListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CollectListContract.Model provideInstance(
      CollectListModule module, Provider<CollectListModel> modelProvider) {
    return proxyProvideCollectListModel(module, modelProvider.get());
  }

  public static CollectListModule_ProvideCollectListModelFactory create(
      CollectListModule module, Provider<CollectListModel> modelProvider) {
    return new CollectListModule_ProvideCollectListModelFactory(module, modelProvider);
  }

  public static CollectListContract.Model proxyProvideCollectListModel(
      CollectListModule instance, CollectListModel model) {
    return Preconditions.checkNotNull(
        instance.provideCollectListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
