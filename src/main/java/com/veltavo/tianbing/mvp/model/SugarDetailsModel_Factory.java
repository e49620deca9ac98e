/*
 * Makes SugarDetailsModel objects for Dagger. get() hands the stored providers to provideInstance,
 * which pulls one value from each, constructs the model with the IRepositoryManager, and then
 * assigns mGson and mApplication through SugarDetailsModel_MembersInjector. No reference is kept
 * between calls, so two get() calls return two distinct models.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SugarDetailsModel_Factory implements Factory<SugarDetailsModel> {
  /**
   * Provides the constructor argument; the Gson and Application providers are consulted only after
   * the model exists.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SugarDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SugarDetailsModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The order is construct, then inject, so while the SugarDetailsModel constructor runs, both
   * mGson and mApplication are still null.
   */
  public static SugarDetailsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SugarDetailsModel instance = new SugarDetailsModel(repositoryManagerProvider.get());
    SugarDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SugarDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SugarDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SugarDetailsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model from the repository manager alone and leaves mGson and mApplication null for
   * the caller to set.
   */
  public static SugarDetailsModel newSugarDetailsModel(IRepositoryManager repositoryManager) {
    return new SugarDetailsModel(repositoryManager);
  }
}
