/*
 * Builds VisitModel objects for Dagger: the repository manager goes into the constructor, then the
 * Gson and Application fields are filled through VisitModel_MembersInjector. The three providers
 * are stored once, and each get() pulls fresh values from them, so the factory keeps no instance
 * of its own.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitModel_Factory implements Factory<VisitModel> {
  /**
   * Only this provider feeds the constructor; the other two are used for field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VisitModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VisitModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VisitModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Fields can only be set on an existing object, so construction comes first and the two
    // injector calls follow.
    VisitModel instance = new VisitModel(repositoryManagerProvider.get());
    VisitModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VisitModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VisitModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VisitModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses the constructor alone; Gson and Application are not injected by this path.
   */
  public static VisitModel newVisitModel(IRepositoryManager repositoryManager) {
    return new VisitModel(repositoryManager);
  }
}
