/*
 * Dagger Factory for BriefSearchModel that pairs constructor injection of IRepositoryManager with
 * field injection of Gson and Application. provideInstance builds the model, then fills both
 * fields through BriefSearchModel_MembersInjector's static setters. get calls provideInstance with
 * the stored providers, giving a new model on every call. create wraps the three providers for a
 * component.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

//======================================================================================================================
public final class BriefSearchModel_Factory implements Factory<BriefSearchModel>
{
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BriefSearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider)
  {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public BriefSearchModel get()
  {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BriefSearchModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider)
  {
    BriefSearchModel instance = new BriefSearchModel(repositoryManagerProvider.get());
    // The field values are set only after the constructor returns, so the model's constructor
    // cannot rely on mGson or mApplication.
    BriefSearchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BriefSearchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BriefSearchModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider)
  {
    return new BriefSearchModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only: the result has null mGson and mApplication until something injects
   * them.
   */
  public static BriefSearchModel newBriefSearchModel(IRepositoryManager repositoryManager)
  {
    return new BriefSearchModel(repositoryManager);
  }
}
//======================================================================================================================
