/*
 * Builds OtherHistoryModel objects for Dagger. provideInstance constructs one with the repository
 * manager and then assigns Gson and Application through the static setters of
 * OtherHistoryModel_MembersInjector. create wraps the three providers, get runs the full build
 * each time, and newOtherHistoryModel runs only the constructor.
 */
package com.veltavo.tianbing.history.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherHistoryModel_Factory implements Factory<OtherHistoryModel> {
  /**
   * Supplies the repository manager passed to BaseModel, which later serves the FeedService calls.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OtherHistoryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OtherHistoryModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OtherHistoryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // This method returns a new object on every call, so any sharing of one scoped instance must
    // come from whatever wraps this factory.
    OtherHistoryModel instance = new OtherHistoryModel(repositoryManagerProvider.get());
    OtherHistoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OtherHistoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OtherHistoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OtherHistoryModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null until they are set separately.
   */
  public static OtherHistoryModel newOtherHistoryModel(IRepositoryManager repositoryManager) {
    return new OtherHistoryModel(repositoryManager);
  }
}
