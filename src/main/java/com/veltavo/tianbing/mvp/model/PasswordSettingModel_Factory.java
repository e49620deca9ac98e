/*
 * Builds PasswordSettingModel instances. get hands the stored IRepositoryManager provider to the
 * static provideInstance, which fetches a manager and calls the model's constructor.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordSettingModel_Factory implements Factory<PasswordSettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PasswordSettingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PasswordSettingModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * A value is fetched from the provider on every call and a new model is built each time; create
   * only wraps the provider and constructs nothing.
   */
  public static PasswordSettingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PasswordSettingModel(repositoryManagerProvider.get());
  }

  public static PasswordSettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PasswordSettingModel_Factory(repositoryManagerProvider);
  }

  /**
   * Constructs the model directly for callers that already hold the manager.
   */
  public static PasswordSettingModel newPasswordSettingModel(
      IRepositoryManager repositoryManager) {
    return new PasswordSettingModel(repositoryManager);
  }
}
