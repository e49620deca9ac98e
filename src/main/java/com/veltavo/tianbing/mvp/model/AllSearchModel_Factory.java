/*
 * Dagger Factory producing AllSearchModel instances. get passes the stored repository-manager
 * provider to provideInstance, which reads the provider and calls the constructor, giving a new
 * model each time. create builds the factory around a provider, while newAllSearchModel bypasses
 * providers for a caller that already has an IRepositoryManager. The factory keeps only that one
 * provider and caches no model.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

//======================================================================================================================
public final class AllSearchModel_Factory implements Factory<AllSearchModel>
{
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AllSearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider)
  {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public AllSearchModel get()
  {
    return provideInstance(repositoryManagerProvider);
  }

  public static AllSearchModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider)
  {
    return new AllSearchModel(repositoryManagerProvider.get());
  }

  public static AllSearchModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider)
  {
    return new AllSearchModel_Factory(repositoryManagerProvider);
  }

  public static AllSearchModel newAllSearchModel(IRepositoryManager repositoryManager)
  {
    return new AllSearchModel(repositoryManager);
  }
}
//======================================================================================================================
