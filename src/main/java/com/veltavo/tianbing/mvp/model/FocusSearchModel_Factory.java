/*
 * Creates FocusSearchModel instances. Each get call reads the stored repository manager provider
 * and runs the one-argument constructor through provideInstance, returning a new model every time.
 * No fields need setting afterwards. create wraps a provider in a factory, and newFocusSearchModel
 * constructs the model directly from a repository manager.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FocusSearchModel_Factory implements Factory<FocusSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FocusSearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FocusSearchModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static FocusSearchModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FocusSearchModel(repositoryManagerProvider.get());
  }

  public static FocusSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FocusSearchModel_Factory(repositoryManagerProvider);
  }

  public static FocusSearchModel newFocusSearchModel(IRepositoryManager repositoryManager) {
    return new FocusSearchModel(repositoryManager);
  }
}
