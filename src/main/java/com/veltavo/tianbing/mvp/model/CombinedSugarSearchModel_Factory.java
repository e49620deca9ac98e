/*
 * Builds CombinedSugarSearchModel instances in two steps: it constructs the model with the
 * repository manager, then fills Gson and Application through
 * CombinedSugarSearchModel_MembersInjector's static setters. get() passes the three stored
 * providers to provideInstance, which makes a new model on every call; create wraps providers into
 * a factory. newCombinedSugarSearchModel skips the field step, so Gson and Application stay null
 * until something else sets them.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CombinedSugarSearchModel_Factory implements Factory<CombinedSugarSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CombinedSugarSearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CombinedSugarSearchModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CombinedSugarSearchModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before the setters can write into it; the providers are used in the
    // order repository manager, Gson, Application, one get() each.
    CombinedSugarSearchModel instance = new CombinedSugarSearchModel(repositoryManagerProvider.get());
    CombinedSugarSearchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CombinedSugarSearchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CombinedSugarSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CombinedSugarSearchModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Takes a manager that is already available instead of a provider.
   */
  public static CombinedSugarSearchModel newCombinedSugarSearchModel(
      IRepositoryManager repositoryManager) {
    return new CombinedSugarSearchModel(repositoryManager);
  }
}
