/*
 * Builds RegisterModel instances for Dagger. It keeps a provider of the repository manager. On
 * each get it pulls a manager from that provider and passes it to the model's constructor, which
 * is the only dependency the model receives here.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModel_Factory implements Factory<RegisterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RegisterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RegisterModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static RegisterModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RegisterModel(repositoryManagerProvider.get());
  }

  public static RegisterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RegisterModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static path for callers that already hold a manager. It skips the provider entirely.
   */
  public static RegisterModel newRegisterModel(IRepositoryManager repositoryManager) {
    return new RegisterModel(repositoryManager);
  }
}
