/*
 * Builds NotifySettingModel instances for Dagger. get delegates to provideInstance, which resolves
 * an IRepositoryManager from the provider on every call, so each get constructs a new model. Any
 * reuse within one activity depends on how the component wraps this factory.
 */
package com.veltavo.tianbing.setting.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifySettingModel_Factory implements Factory<NotifySettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NotifySettingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NotifySettingModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static NotifySettingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NotifySettingModel(repositoryManagerProvider.get());
  }

  public static NotifySettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NotifySettingModel_Factory(repositoryManagerProvider);
  }

  /**
   * Bypasses the provider and takes an already resolved manager, for callers that hold one
   * directly.
   */
  public static NotifySettingModel newNotifySettingModel(IRepositoryManager repositoryManager) {
    return new NotifySettingModel(repositoryManager);
  }
}
