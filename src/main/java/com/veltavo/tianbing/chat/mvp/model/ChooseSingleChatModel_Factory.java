/*
 * Builds ChooseSingleChatModel objects for Dagger from one Provider per dependency. get delegates
 * to provideInstance, which asks every provider again and returns a new model each time. create
 * only stores the providers in a new factory, and newChooseSingleChatModel uses the constructor
 * alone.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseSingleChatModel_Factory implements Factory<ChooseSingleChatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChooseSingleChatModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChooseSingleChatModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChooseSingleChatModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Order matters: the constructor runs with the repository manager first and the two field
    // setters only afterwards, so mGson and mApplication are still null while the constructor
    // runs.
    ChooseSingleChatModel instance =
        new ChooseSingleChatModel(repositoryManagerProvider.get());
    ChooseSingleChatModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChooseSingleChatModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static ChooseSingleChatModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChooseSingleChatModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model keeps both injected fields null, because no members injector runs here;
   * they must be set separately if anything needs them.
   */
  public static ChooseSingleChatModel newChooseSingleChatModel(IRepositoryManager repositoryManager) {
    return new ChooseSingleChatModel(repositoryManager);
  }
}
