/*
 * Dagger factory for UserSearchModel: get() calls provideInstance, which reads the repository
 * manager from the provider and passes it to UserSearchModel's constructor. Each call yields a new
 * object unless a scoped binding caches it.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSearchModel_Factory implements Factory<UserSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserSearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserSearchModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static UserSearchModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserSearchModel(repositoryManagerProvider.get());
  }

  public static UserSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserSearchModel_Factory(repositoryManagerProvider);
  }

  /**
   * Takes the manager directly, for callers that do not go through a provider.
   */
  public static UserSearchModel newUserSearchModel(IRepositoryManager repositoryManager) {
    return new UserSearchModel(repositoryManager);
  }
}
