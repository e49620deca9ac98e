/*
 * Dagger factory for UserPageContentModel: get() hands off to the static provideInstance, which
 * reads a repository manager from the provider and passes it to the constructor. Every call builds
 * a new model unless a scoped binding caches the result.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPageContentModel_Factory implements Factory<UserPageContentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserPageContentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserPageContentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static UserPageContentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserPageContentModel(repositoryManagerProvider.get());
  }

  public static UserPageContentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Keeps the provider without calling it; the manager is read later, in get().
    return new UserPageContentModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model directly from a manager the caller already has, without going through a
   * provider.
   */
  public static UserPageContentModel newUserPageContentModel(IRepositoryManager repositoryManager) {
    return new UserPageContentModel(repositoryManager);
  }
}
