/*
 * Supplies ChooseGroupChatModel to Dagger in two phases. The repository manager goes into the
 * constructor, and the Gson and Application fields are then set through
 * ChooseGroupChatModel_MembersInjector's static methods. The factory keeps three providers and
 * requests a value from each on every get(), leaving instance reuse to those providers and to the
 * fragment-scoped component. newChooseGroupChatModel constructs without any field injection.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseGroupChatModel_Factory implements Factory<ChooseGroupChatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChooseGroupChatModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Delegates to the static builder so that both entry points produce identically initialised
   * models.
   */
  @Override
  public ChooseGroupChatModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model must be constructed before its fields can be assigned. The providers are read once
   * each, repository manager first, then Gson, then Application.
   */
  public static ChooseGroupChatModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ChooseGroupChatModel instance = new ChooseGroupChatModel(repositoryManagerProvider.get());
    ChooseGroupChatModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChooseGroupChatModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Just stores the providers; none is called at this point.
   */
  public static ChooseGroupChatModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChooseGroupChatModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null, because no injector setter runs on this path.
   */
  public static ChooseGroupChatModel newChooseGroupChatModel(IRepositoryManager repositoryManager) {
    return new ChooseGroupChatModel(repositoryManager);
  }
}
