package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UserPageModel: get() calls provideInstance, which reads one repository
 * manager from the provider and constructs the model. A new instance comes back on every call
 * unless a scoped binding caches it.
 */
public final class UserPageModel_Factory implements Factory<UserPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserPageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserPageModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static UserPageModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserPageModel(repositoryManagerProvider.get());
  }

  public static UserPageModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserPageModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model from a manager already in hand, bypassing the provider.
   */
  public static UserPageModel newUserPageModel(IRepositoryManager repositoryManager) {
    return new UserPageModel(repositoryManager);
  }
}
