package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for VerifyCodeLoginModel: get() delegates to provideInstance, which reads one
 * repository manager from the provider and constructs the model. Each get() creates a new model
 * unless a scoped binding caches it.
 */
public final class VerifyCodeLoginModel_Factory implements Factory<VerifyCodeLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VerifyCodeLoginModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VerifyCodeLoginModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static VerifyCodeLoginModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VerifyCodeLoginModel(repositoryManagerProvider.get());
  }

  public static VerifyCodeLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VerifyCodeLoginModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model from a manager the caller already holds, skipping the provider.
   */
  public static VerifyCodeLoginModel newVerifyCodeLoginModel(IRepositoryManager repositoryManager) {
    return new VerifyCodeLoginModel(repositoryManager);
  }
}
