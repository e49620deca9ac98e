/*
 * Builds HomePageTabModel instances for Dagger. get() passes the stored providers to the static
 * provideInstance, which calls the constructor with the repository manager and then sets mGson and
 * mApplication through HomePageTabModel_MembersInjector. Every get() call reads all three
 * providers again. create() builds the factory from providers, while newHomePageTabModel
 * constructs the model without any field injection.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePageTabModel_Factory implements Factory<HomePageTabModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomePageTabModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomePageTabModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HomePageTabModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection has to come first, because the injector can only assign fields on an
    // instance that already exists. While the constructor runs, mGson and mApplication are still
    // null.
    HomePageTabModel instance = new HomePageTabModel(repositoryManagerProvider.get());
    HomePageTabModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomePageTabModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomePageTabModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomePageTabModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the returned model keeps null mGson and mApplication unless
   * something injects them afterwards.
   */
  public static HomePageTabModel newHomePageTabModel(IRepositoryManager repositoryManager) {
    return new HomePageTabModel(repositoryManager);
  }
}
