/*
 * Builds FeedEarnListModel objects for Dagger in two stages. First the constructor receives the
 * repository manager, then the Gson and Application fields are filled through
 * FeedEarnListModel_MembersInjector's static setters. Each get() reads all three providers again
 * and returns a new model.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedEarnListModel_Factory implements Factory<FeedEarnListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FeedEarnListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FeedEarnListModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The order is required: the constructor must run before the fields can be assigned, and until
   * both inject lines run, mGson and mApplication are null.
   */
  public static FeedEarnListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    FeedEarnListModel instance = new FeedEarnListModel(repositoryManagerProvider.get());
    FeedEarnListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FeedEarnListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FeedEarnListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FeedEarnListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor and skips field injection, so the returned model keeps null mGson
   * and mApplication unless the caller injects them, for example with
   * FeedEarnListModel_MembersInjector.
   */
  public static FeedEarnListModel newFeedEarnListModel(IRepositoryManager repositoryManager) {
    return new FeedEarnListModel(repositoryManager);
  }
}
