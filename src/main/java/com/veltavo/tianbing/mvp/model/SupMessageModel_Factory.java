/*
 * Creates SupMessageModel objects for Dagger. get() passes the stored providers to
 * provideInstance, which pulls one value from each, constructs the model with the
 * IRepositoryManager, and then sets mGson and mApplication through
 * SupMessageModel_MembersInjector. No instance is retained, so each get() creates a new model.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupMessageModel_Factory implements Factory<SupMessageModel> {
  /**
   * Feeds the constructor; the Gson and Application providers are used only for the field writes
   * after construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SupMessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SupMessageModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Because the constructor runs before both setters, mGson and mApplication are still null inside
   * the SupMessageModel constructor.
   */
  public static SupMessageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SupMessageModel instance = new SupMessageModel(repositoryManagerProvider.get());
    SupMessageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SupMessageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SupMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SupMessageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model with just its constructor argument; mGson and mApplication remain null until
   * set separately.
   */
  public static SupMessageModel newSupMessageModel(IRepositoryManager repositoryManager) {
    return new SupMessageModel(repositoryManager);
  }
}
