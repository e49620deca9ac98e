/*
 * Dagger factory that builds AccountHistoryModel from a provider of IRepositoryManager. get
 * delegates to provideInstance, which reads the provider and constructs a new model on every call.
 * create wraps a provider in a new factory, and newAccountHistoryModel skips providers when the
 * caller already holds a repository manager. No instance is cached here, so any reuse comes from
 * the component's scope.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

//======================================================================================================================
public final class AccountHistoryModel_Factory implements Factory<AccountHistoryModel>
{
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AccountHistoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider)
  {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public AccountHistoryModel get()
  {
    return provideInstance(repositoryManagerProvider);
  }

  public static AccountHistoryModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider)
  {
    return new AccountHistoryModel(repositoryManagerProvider.get());
  }

  public static AccountHistoryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider)
  {
    return new AccountHistoryModel_Factory(repositoryManagerProvider);
  }

  public static AccountHistoryModel newAccountHistoryModel(IRepositoryManager repositoryManager)
  {
    return new AccountHistoryModel(repositoryManager);
  }
}
//======================================================================================================================
