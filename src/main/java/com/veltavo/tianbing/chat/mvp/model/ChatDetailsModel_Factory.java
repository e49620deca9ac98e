/*
 * Builds ChatDetailsModel for Dagger in two steps. The constructor receives the repository
 * manager, then ChatDetailsModel_MembersInjector's static setters fill the Gson and Application
 * fields. The three providers are stored and each is asked for a value on every get(), so whether
 * instances are shared depends on those providers and the component's scoping, not on this class.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatDetailsModel_Factory implements Factory<ChatDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChatDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Delegates to the static provideInstance, so both the instance path and the static path build
   * the model identically.
   */
  @Override
  public ChatDetailsModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The object must exist before its fields can be set, so the constructor runs first. Each
   * provider is then queried exactly once, in the order repository manager, Gson, Application.
   */
  public static ChatDetailsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ChatDetailsModel instance = new ChatDetailsModel(repositoryManagerProvider.get());
    ChatDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChatDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the three providers; none of them is queried until get() runs.
   */
  public static ChatDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChatDetailsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection, so the returned model has mGson and mApplication left
   * null.
   */
  public static ChatDetailsModel newChatDetailsModel(IRepositoryManager repositoryManager) {
    return new ChatDetailsModel(repositoryManager);
  }
}
