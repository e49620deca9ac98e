/*
 * Dagger factory for PrivacySettingModel, which needs only the repository manager, so building it
 * is a single constructor call with no field injection step. create() only stores the provider,
 * and get() asks it for a value and builds a new model each time.
 */
package com.veltavo.tianbing.setting.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingModel_Factory implements Factory<PrivacySettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PrivacySettingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PrivacySettingModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static PrivacySettingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PrivacySettingModel(repositoryManagerProvider.get());
  }

  public static PrivacySettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PrivacySettingModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds a model straight from a repository manager the caller already holds, without going
   * through the provider.
   */
  public static PrivacySettingModel newPrivacySettingModel(IRepositoryManager repositoryManager) {
    return new PrivacySettingModel(repositoryManager);
  }
}
