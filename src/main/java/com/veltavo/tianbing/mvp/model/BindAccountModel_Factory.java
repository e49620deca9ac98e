/*
 * Dagger factory for BindAccountModel that holds a single IRepositoryManager provider. Both get
 * and the static provideInstance create a new model on each call from the provider's current
 * value. create builds the factory for a component, and newBindAccountModel constructs a model
 * from an IRepositoryManager the caller already has. The factory stores no model, so reuse depends
 * on the component's scope.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

//======================================================================================================================
public final class BindAccountModel_Factory implements Factory<BindAccountModel>
{
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BindAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider)
  {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public BindAccountModel get()
  {
    return provideInstance(repositoryManagerProvider);
  }

  public static BindAccountModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider)
  {
    return new BindAccountModel(repositoryManagerProvider.get());
  }

  public static BindAccountModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider)
  {
    return new BindAccountModel_Factory(repositoryManagerProvider);
  }

  public static BindAccountModel newBindAccountModel(IRepositoryManager repositoryManager)
  {
    return new BindAccountModel(repositoryManager);
  }
}
//======================================================================================================================
