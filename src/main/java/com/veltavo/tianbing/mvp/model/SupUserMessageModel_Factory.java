/*
 * Builds SupUserMessageModel instances: get delegates to provideInstance, which constructs the
 * model with the repository manager and then sets its Gson and Application fields through
 * SupUserMessageModel_MembersInjector. create wraps three providers in a factory, while
 * newSupUserMessageModel only calls the constructor.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupUserMessageModel_Factory implements Factory<SupUserMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SupUserMessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SupUserMessageModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SupUserMessageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first because the fields can only be set on an existing object, so
    // mGson and mApplication are still null while the constructor runs.
    SupUserMessageModel instance = new SupUserMessageModel(repositoryManagerProvider.get());
    SupUserMessageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SupUserMessageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SupUserMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SupUserMessageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication until the caller
   * injects them.
   */
  public static SupUserMessageModel newSupUserMessageModel(IRepositoryManager repositoryManager) {
    return new SupUserMessageModel(repositoryManager);
  }
}
