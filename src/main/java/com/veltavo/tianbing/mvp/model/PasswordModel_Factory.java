/*
 * Builds PasswordModel objects for Dagger. get passes the stored IRepositoryManager provider to
 * the static provideInstance, which fetches a manager and hands it to the single-argument
 * constructor; create only wraps a provider.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordModel_Factory implements Factory<PasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PasswordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PasswordModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Each call asks the provider again and constructs a new model, so this factory caches nothing.
   */
  public static PasswordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PasswordModel(repositoryManagerProvider.get());
  }

  public static PasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PasswordModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model directly, without a provider, for callers that already hold a repository
   * manager.
   */
  public static PasswordModel newPasswordModel(IRepositoryManager repositoryManager) {
    return new PasswordModel(repositoryManager);
  }
}
