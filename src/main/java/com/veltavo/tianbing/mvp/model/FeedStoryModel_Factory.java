/*
 * Builds FeedStoryModel instances for the dependency graph. get pulls a repository manager, a Gson
 * and an Application from its three providers and hands them to provideInstance. provideInstance
 * constructs the model with the repository manager and then sets the two fields through the
 * members injector, so the model it returns has all three filled in. Each get call asks every
 * provider again and creates a new model. Any scoping is left to the providers and the graph
 * around this factory.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedStoryModel_Factory implements Factory<FeedStoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FeedStoryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FeedStoryModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static FeedStoryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first because the field setters need an existing instance. The two
    // injected fields stay null until the next two lines run.
    FeedStoryModel instance = new FeedStoryModel(repositoryManagerProvider.get());
    FeedStoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FeedStoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FeedStoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FeedStoryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the result has a null Gson and Application unless they are set
   * afterwards.
   */
  public static FeedStoryModel newFeedStoryModel(IRepositoryManager repositoryManager) {
    return new FeedStoryModel(repositoryManager);
  }
}
