/*
 * Builds PrivacyListModel for Dagger in two steps: constructor injection with the repository
 * manager, then field injection of Gson and Application through the members injector's static
 * setters. get() builds a new model on every call, pulling a fresh value from each provider.
 */
package com.veltavo.tianbing.setting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyListModel_Factory implements Factory<PrivacyListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PrivacyListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PrivacyListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PrivacyListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come first because the fields are written on the finished instance, so
    // inside the constructor mGson and mApplication are still null.
    PrivacyListModel instance = new PrivacyListModel(repositoryManagerProvider.get());
    PrivacyListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PrivacyListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; none of them is asked for a value until get() runs.
   */
  public static PrivacyListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PrivacyListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses the constructor alone, so the returned model has mGson and mApplication null unless the
   * caller sets them afterwards.
   */
  public static PrivacyListModel newPrivacyListModel(IRepositoryManager repositoryManager) {
    return new PrivacyListModel(repositoryManager);
  }
}
