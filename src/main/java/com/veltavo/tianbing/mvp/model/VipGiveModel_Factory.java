/*
 * Builds VipGiveModel from a repository manager provider, with no field injection because the
 * model has no injected fields. get and provideInstance read the provider once per call and return
 * a new model. create stores the provider in a factory, and newVipGiveModel builds directly from a
 * manager already in hand.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipGiveModel_Factory implements Factory<VipGiveModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VipGiveModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VipGiveModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static VipGiveModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VipGiveModel(repositoryManagerProvider.get());
  }

  public static VipGiveModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VipGiveModel_Factory(repositoryManagerProvider);
  }

  public static VipGiveModel newVipGiveModel(IRepositoryManager repositoryManager) {
    return new VipGiveModel(repositoryManager);
  }
}
