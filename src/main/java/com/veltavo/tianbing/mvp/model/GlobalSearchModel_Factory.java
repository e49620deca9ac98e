/*
 * Builds GlobalSearchModel instances for the dependency graph. get draws a repository manager, a
 * Gson and an Application from the three stored providers and passes them to provideInstance.
 * provideInstance constructs the model with the repository manager, then writes the two fields
 * through the members injector, so the model it returns is fully set up. Each get call queries
 * every provider again and produces a new model.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalSearchModel_Factory implements Factory<GlobalSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GlobalSearchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GlobalSearchModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static GlobalSearchModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance has to exist before its fields can be set. Until the next two lines run, mGson
    // and mApplication are null.
    GlobalSearchModel instance = new GlobalSearchModel(repositoryManagerProvider.get());
    GlobalSearchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GlobalSearchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GlobalSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GlobalSearchModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the returned model has a null Gson and Application unless they
   * are injected afterwards.
   */
  public static GlobalSearchModel newGlobalSearchModel(IRepositoryManager repositoryManager) {
    return new GlobalSearchModel(repositoryManager);
  }
}
