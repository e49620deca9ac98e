/*
 * Builds SendHistoryModel by calling its constructor with a repository manager and then setting
 * the Gson and Application fields via SendHistoryModel_MembersInjector. Providers are captured
 * once, in the constructor or in create. Every get call re-reads all three through
 * provideInstance, so whether the same instances come back depends on those providers.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendHistoryModel_Factory implements Factory<SendHistoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SendHistoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SendHistoryModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SendHistoryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SendHistoryModel instance = new SendHistoryModel(repositoryManagerProvider.get());
    // Injection order matches the members injector: Gson, then Application. Both happen after
    // construction, so the constructor cannot rely on them.
    SendHistoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SendHistoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SendHistoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SendHistoryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only constructor injection happens here. mGson and mApplication remain null until they are set
   * separately.
   */
  public static SendHistoryModel newSendHistoryModel(IRepositoryManager repositoryManager) {
    return new SendHistoryModel(repositoryManager);
  }
}
