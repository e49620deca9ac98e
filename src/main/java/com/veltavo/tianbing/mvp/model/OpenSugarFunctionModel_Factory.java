/*
 * Creates OpenSugarFunctionModel objects for Dagger. get() reads the repository manager, Gson and
 * Application providers, constructs the model with the repository manager, and then assigns the
 * other two as fields through OpenSugarFunctionModel_MembersInjector. No model is cached here, so
 * every get() returns a new object, and reuse within the activity has to be handled by the code
 * that wraps this factory.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenSugarFunctionModel_Factory implements Factory<OpenSugarFunctionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OpenSugarFunctionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OpenSugarFunctionModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OpenSugarFunctionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Because construction comes before injection, the constructor sees mGson and mApplication as
    // null.
    OpenSugarFunctionModel instance = new OpenSugarFunctionModel(repositoryManagerProvider.get());
    // The two setters run in a fixed order, Gson first and then Application, with each provider
    // read once.
    OpenSugarFunctionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OpenSugarFunctionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OpenSugarFunctionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OpenSugarFunctionModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs on this path, so the returned model's Gson and Application fields
   * stay null.
   */
  public static OpenSugarFunctionModel newOpenSugarFunctionModel(
      IRepositoryManager repositoryManager) {
    return new OpenSugarFunctionModel(repositoryManager);
  }
}
