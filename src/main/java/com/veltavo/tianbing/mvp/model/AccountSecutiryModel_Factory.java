/*
 * Dagger Factory for AccountSecutiryModel. The instance method get and the static provideInstance
 * both build a new model on each call from the repository-manager provider's current value. create
 * is the entry a component uses to wrap that provider, and newAccountSecutiryModel constructs a
 * model directly from a ready IRepositoryManager. Any single-instance behaviour must come from the
 * component's scope, not from this class.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

//======================================================================================================================
public final class AccountSecutiryModel_Factory implements Factory<AccountSecutiryModel>
{
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AccountSecutiryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider)
  {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public AccountSecutiryModel get()
  {
    return provideInstance(repositoryManagerProvider);
  }

  public static AccountSecutiryModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider)
  {
    return new AccountSecutiryModel(repositoryManagerProvider.get());
  }

  public static AccountSecutiryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider)
  {
    return new AccountSecutiryModel_Factory(repositoryManagerProvider);
  }

  public static AccountSecutiryModel newAccountSecutiryModel(IRepositoryManager repositoryManager)
  {
    return new AccountSecutiryModel(repositoryManager);
  }
}
//======================================================================================================================
