/*
 * Creates SweetnessRankModel objects for Dagger: get calls provideInstance, which builds the model
 * from the repository manager provider and then assigns Gson and Application via
 * SweetnessRankModel_MembersInjector. create only stores the three providers. Each get call yields
 * a new model, since nothing here caches it.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SweetnessRankModel_Factory implements Factory<SweetnessRankModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SweetnessRankModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SweetnessRankModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SweetnessRankModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor needs only the repository manager; the two field values are fetched and set
    // afterwards, Gson before Application.
    SweetnessRankModel instance = new SweetnessRankModel(repositoryManagerProvider.get());
    SweetnessRankModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SweetnessRankModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SweetnessRankModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SweetnessRankModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose injected fields stay null, for callers that perform member injection
   * themselves.
   */
  public static SweetnessRankModel newSweetnessRankModel(IRepositoryManager repositoryManager) {
    return new SweetnessRankModel(repositoryManager);
  }
}
