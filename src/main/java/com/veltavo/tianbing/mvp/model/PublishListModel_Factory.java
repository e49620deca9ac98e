/*
 * Builds PublishListModel instances by feeding an IRepositoryManager from the stored provider into
 * the model's constructor; create wraps a provider and newPublishListModel skips it.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishListModel_Factory implements Factory<PublishListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PublishListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PublishListModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Each call fetches a manager and constructs a new model, so the factory keeps no instance of
   * its own.
   */
  public static PublishListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PublishListModel(repositoryManagerProvider.get());
  }

  public static PublishListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PublishListModel_Factory(repositoryManagerProvider);
  }

  public static PublishListModel newPublishListModel(IRepositoryManager repositoryManager) {
    return new PublishListModel(repositoryManager);
  }
}
