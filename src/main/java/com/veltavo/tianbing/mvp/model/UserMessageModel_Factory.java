/*
 * Dagger factory for UserMessageModel: get() delegates to the static provideInstance, which reads
 * one repository manager from the provider and constructs a new model, so every get() yields a
 * fresh instance unless a scoped binding caches it.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMessageModel_Factory implements Factory<UserMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserMessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserMessageModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static UserMessageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserMessageModel(repositoryManagerProvider.get());
  }

  public static UserMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserMessageModel_Factory(repositoryManagerProvider);
  }

  /**
   * Skips the provider entirely for callers that already hold a repository manager.
   */
  public static UserMessageModel newUserMessageModel(IRepositoryManager repositoryManager) {
    return new UserMessageModel(repositoryManager);
  }
}
