/*
 * Supplies SelectTagModel for Dagger by constructing it with a repository manager and then filling
 * its Gson and Application fields through SelectTagModel_MembersInjector. The three providers are
 * stored at construction. get forwards them to provideInstance, which calls get on each, so any
 * sharing of values is decided by the providers themselves.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectTagModel_Factory implements Factory<SelectTagModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectTagModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SelectTagModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SelectTagModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SelectTagModel instance = new SelectTagModel(repositoryManagerProvider.get());
    // Fields are set only after the constructor returns, so the constructor must not use mGson or
    // mApplication. They are still null at that point.
    SelectTagModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SelectTagModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SelectTagModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectTagModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose injected fields are left null.
   */
  public static SelectTagModel newSelectTagModel(IRepositoryManager repositoryManager) {
    return new SelectTagModel(repositoryManager);
  }
}
