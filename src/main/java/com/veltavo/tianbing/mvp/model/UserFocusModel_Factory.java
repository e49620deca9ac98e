/*
 * Builds UserFocusModel instances: get() passes the stored repository-manager provider to
 * provideInstance, which resolves it and calls the constructor. No field step exists because the
 * model has no injected fields. create wraps a provider, and newUserFocusModel takes a manager
 * that is already resolved.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFocusModel_Factory implements Factory<UserFocusModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserFocusModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserFocusModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Each call resolves the provider again and returns a new model.
   */
  public static UserFocusModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserFocusModel(repositoryManagerProvider.get());
  }

  public static UserFocusModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserFocusModel_Factory(repositoryManagerProvider);
  }

  public static UserFocusModel newUserFocusModel(IRepositoryManager repositoryManager) {
    return new UserFocusModel(repositoryManager);
  }
}
