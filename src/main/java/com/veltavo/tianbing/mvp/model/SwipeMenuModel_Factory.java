/*
 * Supplies SwipeMenuModel instances: get forwards to provideInstance, which constructs the model
 * with the repository manager and then fills mGson and mApplication using
 * SwipeMenuModel_MembersInjector. create captures the three providers, and newSwipeMenuModel
 * builds a model without field injection.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipeMenuModel_Factory implements Factory<SwipeMenuModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SwipeMenuModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SwipeMenuModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SwipeMenuModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection must follow construction. The providers are queried in the order repository
    // manager, Gson, Application, so if a later one throws, the half-built model is never
    // returned.
    SwipeMenuModel instance = new SwipeMenuModel(repositoryManagerProvider.get());
    SwipeMenuModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SwipeMenuModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SwipeMenuModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SwipeMenuModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The result has null mGson and mApplication until something injects them, for example through
   * SwipeMenuModel_MembersInjector.
   */
  public static SwipeMenuModel newSwipeMenuModel(IRepositoryManager repositoryManager) {
    return new SwipeMenuModel(repositoryManager);
  }
}
