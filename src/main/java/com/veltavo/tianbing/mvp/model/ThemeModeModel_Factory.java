/*
 * Creates ThemeModeModel instances for dependency injection. get() forwards the stored providers
 * to provideInstance, which constructs the model with a resolved repository manager and then
 * assigns Gson and Application through the members-injector setters. Every call yields a separate
 * model and asks each provider anew. create assembles the factory from providers.
 * newThemeModeModel only calls the constructor, leaving the two injected fields unset for the
 * caller to fill.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeModeModel_Factory implements Factory<ThemeModeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ThemeModeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ThemeModeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ThemeModeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance has to exist before field injection, so constructor injection always comes
    // first here.
    ThemeModeModel instance = new ThemeModeModel(repositoryManagerProvider.get());
    ThemeModeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ThemeModeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ThemeModeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ThemeModeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ThemeModeModel newThemeModeModel(IRepositoryManager repositoryManager) {
    return new ThemeModeModel(repositoryManager);
  }
}
