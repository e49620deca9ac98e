/*
 * Produces SingleVideoModel instances for Dagger: the constructor receives a repository manager,
 * then SingleVideoModel_MembersInjector assigns the Gson and Application fields. get forwards the
 * stored providers to provideInstance, so every request calls get on each provider. The provider
 * decides whether a value is shared or new.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleVideoModel_Factory implements Factory<SingleVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SingleVideoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SingleVideoModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SingleVideoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SingleVideoModel instance = new SingleVideoModel(repositoryManagerProvider.get());
    // Field assignment happens after the constructor returns, so the constructor must not touch
    // mGson or mApplication. Both are still null at that point.
    SingleVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SingleVideoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SingleVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SingleVideoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips the members injector, so the model comes back with both injected fields null.
   */
  public static SingleVideoModel newSingleVideoModel(IRepositoryManager repositoryManager) {
    return new SingleVideoModel(repositoryManager);
  }
}
