/*
 * Dagger Factory for BindAlipayModel, combining constructor injection of the repository manager
 * with field injection of Gson and Application. get hands its three stored providers to
 * provideInstance, which creates the model and then calls the members injector's static setters,
 * so each result is a new, fully populated model. create wraps the providers, and
 * newBindAlipayModel runs only the constructor.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

//======================================================================================================================
public final class BindAlipayModel_Factory implements Factory<BindAlipayModel>
{
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindAlipayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider)
  {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public BindAlipayModel get()
  {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BindAlipayModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider)
  {
    // The constructor runs before the field setters because they write into this instance, so the
    // repository manager is set first.
    BindAlipayModel instance = new BindAlipayModel(repositoryManagerProvider.get());
    BindAlipayModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BindAlipayModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BindAlipayModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider)
  {
    return new BindAlipayModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null; a caller using this must inject them separately, for
   * instance through BindAlipayModel_MembersInjector.
   */
  public static BindAlipayModel newBindAlipayModel(IRepositoryManager repositoryManager)
  {
    return new BindAlipayModel(repositoryManager);
  }
}
//======================================================================================================================
