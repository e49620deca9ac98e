/*
 * Builds AccountCancel2Model instances for Dagger. get delegates to provideInstance, which
 * resolves an IRepositoryManager from the provider on every call, so each get constructs a new
 * model. Any reuse within one activity depends on how the component wraps this factory.
 */
package com.veltavo.tianbing.setting.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCancel2Model_Factory implements Factory<AccountCancel2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AccountCancel2Model_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AccountCancel2Model get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static AccountCancel2Model provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AccountCancel2Model(repositoryManagerProvider.get());
  }

  public static AccountCancel2Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AccountCancel2Model_Factory(repositoryManagerProvider);
  }

  /**
   * Bypasses the provider and takes an already resolved manager, for callers that hold one
   * directly.
   */
  public static AccountCancel2Model newAccountCancel2Model(IRepositoryManager repositoryManager) {
    return new AccountCancel2Model(repositoryManager);
  }
}
