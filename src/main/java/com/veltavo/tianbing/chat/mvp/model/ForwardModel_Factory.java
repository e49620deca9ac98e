/*
 * Creates ForwardModel objects for Dagger. get passes the three stored providers to
 * provideInstance, which builds the model with the repository manager and then sets Gson and
 * Application through the members injector. Every get returns a new model and reads each provider
 * again. create only stores providers, and newForwardModel builds a model without field injection.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForwardModel_Factory implements Factory<ForwardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ForwardModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ForwardModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ForwardModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The fields are assigned only after this constructor call, so they stay null until the
    // following two lines run.
    ForwardModel instance = new ForwardModel(repositoryManagerProvider.get());
    ForwardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ForwardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * No provider is read when the factory is built.
   */
  public static ForwardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ForwardModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Both injected fields remain null on the returned model.
   */
  public static ForwardModel newForwardModel(IRepositoryManager repositoryManager) {
    return new ForwardModel(repositoryManager);
  }
}
