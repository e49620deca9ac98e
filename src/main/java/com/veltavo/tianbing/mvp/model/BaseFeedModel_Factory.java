/*
 * Dagger Factory for BaseFeedModel, which needs both constructor and field injection. It keeps
 * three providers. provideInstance first constructs the model with the repository manager, then
 * sets mGson and mApplication through the members injector's static setters, so a model from get
 * arrives fully populated. newBaseFeedModel runs only the constructor and leaves both fields null.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

//======================================================================================================================
public final class BaseFeedModel_Factory implements Factory<BaseFeedModel>
{
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BaseFeedModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider)
  {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public BaseFeedModel get()
  {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BaseFeedModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider)
  {
    // Construction must come first because the field setters need an existing instance to write
    // into.
    BaseFeedModel instance = new BaseFeedModel(repositoryManagerProvider.get());
    BaseFeedModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseFeedModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BaseFeedModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider)
  {
    return new BaseFeedModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Callers of this path must inject the fields themselves, for example through
   * BaseFeedModel_MembersInjector.injectMembers.
   */
  public static BaseFeedModel newBaseFeedModel(IRepositoryManager repositoryManager)
  {
    return new BaseFeedModel(repositoryManager);
  }
}
//======================================================================================================================
