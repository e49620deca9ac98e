/*
 * Produces VipChooseModel instances. The model needs only a repository manager, so provideInstance
 * reads one from the provider and passes it to the constructor, with no field injection step. get
 * uses the stored provider, create wraps a provider, and newVipChooseModel builds directly from a
 * given manager.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipChooseModel_Factory implements Factory<VipChooseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VipChooseModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VipChooseModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static VipChooseModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VipChooseModel(repositoryManagerProvider.get());
  }

  public static VipChooseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VipChooseModel_Factory(repositoryManagerProvider);
  }

  public static VipChooseModel newVipChooseModel(IRepositoryManager repositoryManager) {
    return new VipChooseModel(repositoryManager);
  }
}
