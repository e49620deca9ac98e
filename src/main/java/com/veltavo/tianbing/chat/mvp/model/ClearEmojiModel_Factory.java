/*
 * Creates ClearEmojiModel objects for Dagger. The constructor receives the repository manager,
 * then the members injector's static setters fill the Gson and Application fields. get reads every
 * Provider on each call and returns a new model; create only stores the providers;
 * newClearEmojiModel skips field injection.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearEmojiModel_Factory implements Factory<ClearEmojiModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClearEmojiModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ClearEmojiModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ClearEmojiModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The fields are set only after the constructor returns, so constructor code must not rely on
    // mGson or mApplication.
    ClearEmojiModel instance = new ClearEmojiModel(repositoryManagerProvider.get());
    ClearEmojiModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ClearEmojiModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * No provider is read here; values are first requested when get is called.
   */
  public static ClearEmojiModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ClearEmojiModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Both injected fields stay null on the returned model; callers must set them through the
   * members injector if they are needed.
   */
  public static ClearEmojiModel newClearEmojiModel(IRepositoryManager repositoryManager) {
    return new ClearEmojiModel(repositoryManager);
  }
}
