/*
 * Builds LongScreenShotModel instances for Dagger. get() forwards the three stored providers to
 * provideInstance, which constructs the model with the repository manager and then assigns mGson
 * and mApplication through LongScreenShotModel_MembersInjector. Each get() call reads all three
 * providers again. create() builds the factory from providers, while newLongScreenShotModel
 * constructs the model with no field injection at all.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LongScreenShotModel_Factory implements Factory<LongScreenShotModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LongScreenShotModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LongScreenShotModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LongScreenShotModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The fields can only be assigned once the instance exists, so mGson and mApplication are
    // still null while the constructor runs.
    LongScreenShotModel instance = new LongScreenShotModel(repositoryManagerProvider.get());
    LongScreenShotModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LongScreenShotModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LongScreenShotModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LongScreenShotModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so the returned model has null mGson and mApplication until
   * something injects them.
   */
  public static LongScreenShotModel newLongScreenShotModel(IRepositoryManager repositoryManager) {
    return new LongScreenShotModel(repositoryManager);
  }
}
