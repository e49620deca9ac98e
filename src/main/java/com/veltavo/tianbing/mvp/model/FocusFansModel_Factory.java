/*
 * Supplies FocusFansModel instances. get reads the repository manager provider and calls
 * provideInstance, which runs the one-argument constructor. The model has no injected fields, so
 * construction is the whole job. create wraps a provider in a new factory, and newFocusFansModel
 * builds a model straight from a repository manager.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FocusFansModel_Factory implements Factory<FocusFansModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FocusFansModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FocusFansModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static FocusFansModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FocusFansModel(repositoryManagerProvider.get());
  }

  public static FocusFansModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FocusFansModel_Factory(repositoryManagerProvider);
  }

  public static FocusFansModel newFocusFansModel(IRepositoryManager repositoryManager) {
    return new FocusFansModel(repositoryManager);
  }
}
