/*
 * Builds RealNameModel for Dagger: the repository manager goes into the constructor, then Gson and
 * Application are set on the new instance through RealNameModel_MembersInjector. Each get()
 * creates a separate model and pulls current values from all three providers.
 */
package com.veltavo.tianbing.setting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealNameModel_Factory implements Factory<RealNameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RealNameModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RealNameModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RealNameModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection can only follow construction, so the constructor must not depend on mGson or
    // mApplication being set.
    RealNameModel instance = new RealNameModel(repositoryManagerProvider.get());
    RealNameModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RealNameModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RealNameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Keeps the providers for later use and does not touch them yet.
    return new RealNameModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path that skips field injection, leaving both injected fields null on the
   * returned model.
   */
  public static RealNameModel newRealNameModel(IRepositoryManager repositoryManager) {
    return new RealNameModel(repositoryManager);
  }
}
