/*
 * Creates ChatImageModel for Dagger. It passes the repository manager to the constructor, then
 * sets mGson and mApplication through ChatImageModel_MembersInjector's static helpers. The factory
 * holds three providers and pulls fresh values from all of them each time get() runs, so any
 * sharing comes from the providers or the component scope. newChatImageModel skips field injection
 * entirely.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatImageModel_Factory implements Factory<ChatImageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChatImageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Forwards to provideInstance so the static and instance paths cannot drift apart.
   */
  @Override
  public ChatImageModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Construction has to precede field assignment. The repository manager provider is read first,
   * then Gson, then Application, each exactly once per call.
   */
  public static ChatImageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ChatImageModel instance = new ChatImageModel(repositoryManagerProvider.get());
    ChatImageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChatImageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Captures the providers without calling any of them.
   */
  public static ChatImageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChatImageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose Gson and Application fields stay null, since no injector step runs.
   */
  public static ChatImageModel newChatImageModel(IRepositoryManager repositoryManager) {
    return new ChatImageModel(repositoryManager);
  }
}
