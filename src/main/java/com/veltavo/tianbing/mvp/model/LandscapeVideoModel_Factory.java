/*
 * Builds LandscapeVideoModel instances for Dagger in two stages. get() hands the stored providers
 * to provideInstance, which calls the constructor with the repository manager and then sets mGson
 * and mApplication through LandscapeVideoModel_MembersInjector. Every get() call reads all three
 * providers again. create() builds the factory from providers, while newLandscapeVideoModel
 * constructs the model with no field injection.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandscapeVideoModel_Factory implements Factory<LandscapeVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LandscapeVideoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LandscapeVideoModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LandscapeVideoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before the injector can assign its fields, so during the constructor
    // mGson and mApplication are still null.
    LandscapeVideoModel instance = new LandscapeVideoModel(repositoryManagerProvider.get());
    LandscapeVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LandscapeVideoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LandscapeVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LandscapeVideoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only: a model made here keeps null mGson and mApplication until something injects
   * them.
   */
  public static LandscapeVideoModel newLandscapeVideoModel(IRepositoryManager repositoryManager) {
    return new LandscapeVideoModel(repositoryManager);
  }
}
