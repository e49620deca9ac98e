/*
 * Supplies ChangePasswordModel instances that need only a repository manager: get() reads the
 * provider and calls the constructor, with no field-injection step. create builds the factory from
 * a provider, and newChangePasswordModel constructs a model directly from a manager that is
 * already available.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordModel_Factory implements Factory<ChangePasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChangePasswordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChangePasswordModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ChangePasswordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // A fresh model is built on every call, and the provider is read once per call.
    return new ChangePasswordModel(repositoryManagerProvider.get());
  }

  public static ChangePasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChangePasswordModel_Factory(repositoryManagerProvider);
  }

  public static ChangePasswordModel newChangePasswordModel(IRepositoryManager repositoryManager) {
    return new ChangePasswordModel(repositoryManager);
  }
}
