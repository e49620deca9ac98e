/*
 * Creates FocusFansPageModel through its single constructor. On every get call it takes the
 * repository manager from the stored provider, so each call yields a new model. The model has no
 * injected fields, so provideInstance needs no second step. create builds a factory around a
 * provider, and newFocusFansPageModel skips the provider and constructs the model from a
 * repository manager it is handed.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FocusFansPageModel_Factory implements Factory<FocusFansPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FocusFansPageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FocusFansPageModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static FocusFansPageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FocusFansPageModel(repositoryManagerProvider.get());
  }

  public static FocusFansPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FocusFansPageModel_Factory(repositoryManagerProvider);
  }

  public static FocusFansPageModel newFocusFansPageModel(IRepositoryManager repositoryManager) {
    return new FocusFansPageModel(repositoryManager);
  }
}
