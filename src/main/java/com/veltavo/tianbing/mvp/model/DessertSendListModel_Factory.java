/*
 * Produces DessertSendListModel instances for Dagger by taking an IRepositoryManager from the
 * stored provider on each get() and passing it to the constructor. create wraps a provider in a
 * new factory, and newDessertSendListModel builds a model straight from a supplied manager without
 * any provider.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DessertSendListModel_Factory implements Factory<DessertSendListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DessertSendListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DessertSendListModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Being static, this can be called with any provider without first holding a factory object;
   * get() simply routes through it.
   */
  public static DessertSendListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DessertSendListModel(repositoryManagerProvider.get());
  }

  public static DessertSendListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DessertSendListModel_Factory(repositoryManagerProvider);
  }

  public static DessertSendListModel newDessertSendListModel(IRepositoryManager repositoryManager) {
    return new DessertSendListModel(repositoryManager);
  }
}
