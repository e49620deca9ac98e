/*
 * Builds LotteryListModel instances for Dagger. get() passes the stored providers to the static
 * provideInstance, which calls the constructor with the repository manager and then sets mGson and
 * mApplication through LotteryListModel_MembersInjector. Every get() call reads all three
 * providers again. create() builds the factory from providers, while newLotteryListModel
 * constructs the model without field injection.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotteryListModel_Factory implements Factory<LotteryListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LotteryListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LotteryListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LotteryListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run first, because the injector needs an existing instance to assign
    // to; during construction mGson and mApplication are still null.
    LotteryListModel instance = new LotteryListModel(repositoryManagerProvider.get());
    LotteryListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LotteryListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LotteryListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LotteryListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only: the model made here keeps null mGson and mApplication unless a caller
   * injects them afterwards.
   */
  public static LotteryListModel newLotteryListModel(IRepositoryManager repositoryManager) {
    return new LotteryListModel(repositoryManager);
  }
}
