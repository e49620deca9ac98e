/*
 * Builds DraftListModel objects for Dagger in two stages. First the constructor receives the
 * repository manager, then the Gson and Application fields are set through
 * DraftListModel_MembersInjector's static setters. Each get() pulls a fresh value from all three
 * providers and returns a new model.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftListModel_Factory implements Factory<DraftListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DraftListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DraftListModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The steps must run in this order: the model has to exist before its fields can be set, and
   * both fields stay null until the two inject lines below have run.
   */
  public static DraftListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    DraftListModel instance = new DraftListModel(repositoryManagerProvider.get());
    DraftListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DraftListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DraftListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DraftListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This method runs only the constructor, so the model it returns has null mGson and mApplication
   * until something else sets them, for example DraftListModel_MembersInjector.injectMembers.
   */
  public static DraftListModel newDraftListModel(IRepositoryManager repositoryManager) {
    return new DraftListModel(repositoryManager);
  }
}
