/*
 * Builds NorFriendConvListModel instances for Dagger. The constructor stores three providers, and
 * get() hands them to provideInstance. provideInstance constructs the model with the repository
 * manager, then sets its Gson and Application fields through
 * NorFriendConvListModel_MembersInjector. Those fields are unset while the model's constructor
 * runs. newNorFriendConvListModel only calls the constructor.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NorFriendConvListModel_Factory implements Factory<NorFriendConvListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NorFriendConvListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NorFriendConvListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NorFriendConvListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // A new model comes from every call, and each provider is asked again each time.
    NorFriendConvListModel instance = new NorFriendConvListModel(repositoryManagerProvider.get());
    NorFriendConvListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Both setters run before the return, so a model obtained through get() never has these fields
    // unset by this path.
    NorFriendConvListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NorFriendConvListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NorFriendConvListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The result has null mGson and mApplication, and it is up to the caller to inject them if they
   * are needed.
   */
  public static NorFriendConvListModel newNorFriendConvListModel(
      IRepositoryManager repositoryManager) {
    return new NorFriendConvListModel(repositoryManager);
  }
}
