/*
 * Creates SpliceModel objects for Dagger. get() forwards the stored providers to provideInstance,
 * which takes one value from each, constructs the model with the repository manager, and then
 * writes mGson and mApplication with the static setters of SpliceModel_MembersInjector. Nothing is
 * kept between calls, so every get() produces a separate model.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpliceModel_Factory implements Factory<SpliceModel> {
  /**
   * Used for the constructor argument; the Gson and Application providers are read only after the
   * object exists.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SpliceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SpliceModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Construction precedes both field writes, so while the SpliceModel constructor runs, mGson and
   * mApplication are still null.
   */
  public static SpliceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SpliceModel instance = new SpliceModel(repositoryManagerProvider.get());
    SpliceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SpliceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SpliceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SpliceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model from its constructor argument alone and leaves the injected fields unset for
   * the caller.
   */
  public static SpliceModel newSpliceModel(IRepositoryManager repositoryManager) {
    return new SpliceModel(repositoryManager);
  }
}
