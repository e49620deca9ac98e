package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UserPageSearchModel: get() delegates to the static provideInstance, which
 * reads the repository manager from its provider and passes it to the constructor. Each call
 * returns a fresh model unless a scoped binding caches it.
 */
public final class UserPageSearchModel_Factory implements Factory<UserPageSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserPageSearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserPageSearchModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static UserPageSearchModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserPageSearchModel(repositoryManagerProvider.get());
  }

  public static UserPageSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserPageSearchModel_Factory(repositoryManagerProvider);
  }

  /**
   * Constructs directly from a given manager, with no provider involved.
   */
  public static UserPageSearchModel newUserPageSearchModel(IRepositoryManager repositoryManager) {
    return new UserPageSearchModel(repositoryManager);
  }
}
