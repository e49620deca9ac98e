/*
 * Creates DetailsItemModel objects for Dagger. get() hands off to provideInstance, which reads the
 * repository manager from the provider at that moment and runs the constructor. create wraps a
 * provider in a new factory, and newDetailsItemModel builds a model from a manager that is already
 * resolved. Each get() builds a new model; this class does not keep one instance per scope.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsItemModel_Factory implements Factory<DetailsItemModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DetailsItemModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DetailsItemModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * The provider is queried on each call, so every model receives whatever manager the provider
   * returns at that time.
   */
  public static DetailsItemModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DetailsItemModel(repositoryManagerProvider.get());
  }

  public static DetailsItemModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DetailsItemModel_Factory(repositoryManagerProvider);
  }

  public static DetailsItemModel newDetailsItemModel(IRepositoryManager repositoryManager) {
    return new DetailsItemModel(repositoryManager);
  }
}
