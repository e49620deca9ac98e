/*
 * Creates PublishModel objects. get passes the stored provider to provideInstance, which fetches
 * an IRepositoryManager and calls the constructor.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishModel_Factory implements Factory<PublishModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PublishModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PublishModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Every call builds a new model from a newly requested manager; nothing is held between calls.
   */
  public static PublishModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PublishModel(repositoryManagerProvider.get());
  }

  public static PublishModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PublishModel_Factory(repositoryManagerProvider);
  }

  /**
   * Constructs the model directly for callers that already have the manager.
   */
  public static PublishModel newPublishModel(IRepositoryManager repositoryManager) {
    return new PublishModel(repositoryManager);
  }
}
