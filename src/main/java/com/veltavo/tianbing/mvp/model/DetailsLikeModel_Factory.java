/*
 * Creates DetailsLikeModel objects for Dagger. get() calls provideInstance, which takes the
 * repository manager from the provider and runs the constructor. create wraps a provider, and
 * newDetailsLikeModel builds from a manager that is already resolved. Each get() returns a new
 * model.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsLikeModel_Factory implements Factory<DetailsLikeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DetailsLikeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DetailsLikeModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * The repository manager is read from the provider on each call, so no instance is reused here.
   */
  public static DetailsLikeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DetailsLikeModel(repositoryManagerProvider.get());
  }

  public static DetailsLikeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DetailsLikeModel_Factory(repositoryManagerProvider);
  }

  public static DetailsLikeModel newDetailsLikeModel(IRepositoryManager repositoryManager) {
    return new DetailsLikeModel(repositoryManager);
  }
}
