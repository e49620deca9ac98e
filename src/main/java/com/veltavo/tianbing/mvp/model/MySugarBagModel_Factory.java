/*
 * Builds MySugarBagModel objects for Dagger. Each get() reads a repository manager for the
 * constructor, and also a Gson and an Application, which MySugarBagModel_MembersInjector then
 * writes into fields. The factory keeps only its three providers, so every call gives a new model.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySugarBagModel_Factory implements Factory<MySugarBagModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MySugarBagModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MySugarBagModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MySugarBagModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first, so mGson and mApplication are not yet set while it executes.
    MySugarBagModel instance = new MySugarBagModel(repositoryManagerProvider.get());
    // Fields are filled in a fixed order, Gson and then Application, with one provider read for
    // each.
    MySugarBagModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MySugarBagModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MySugarBagModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MySugarBagModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This path only constructs the model, so its injected fields stay null unless they are assigned
   * afterwards.
   */
  public static MySugarBagModel newMySugarBagModel(IRepositoryManager repositoryManager) {
    return new MySugarBagModel(repositoryManager);
  }
}
