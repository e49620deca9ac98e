/*
 * Builds AboutModel instances for Dagger. get delegates to provideInstance, which resolves an
 * IRepositoryManager from the provider on every call, so each get constructs a new model. Any
 * reuse within one activity depends on how the component wraps this factory.
 */
package com.veltavo.tianbing.setting.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutModel_Factory implements Factory<AboutModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AboutModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AboutModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static AboutModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AboutModel(repositoryManagerProvider.get());
  }

  public static AboutModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AboutModel_Factory(repositoryManagerProvider);
  }

  /**
   * Bypasses the provider and takes an already resolved manager, for callers that hold one
   * directly.
   */
  public static AboutModel newAboutModel(IRepositoryManager repositoryManager) {
    return new AboutModel(repositoryManager);
  }
}
