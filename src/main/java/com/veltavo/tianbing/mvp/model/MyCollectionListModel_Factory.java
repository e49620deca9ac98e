/*
 * Creates MyCollectionListModel objects on request. It pulls a repository manager for the
 * constructor and a Gson and an Application that MyCollectionListModel_MembersInjector then places
 * into fields. No built model is kept, so each get() gives a separate object, and any sharing
 * implied by the fragment scope has to come from outside this factory.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCollectionListModel_Factory implements Factory<MyCollectionListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyCollectionListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyCollectionListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyCollectionListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model is built first and its fields are filled second, so mGson and mApplication are
    // null for the whole of the constructor.
    MyCollectionListModel instance = new MyCollectionListModel(repositoryManagerProvider.get());
    // These are the same static setters used by the injector's injectMembers, so both build paths
    // end with the same field values.
    MyCollectionListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyCollectionListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyCollectionListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyCollectionListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This path returns a model without injecting any fields, so mGson and mApplication stay null
   * until they are set separately.
   */
  public static MyCollectionListModel newMyCollectionListModel(
      IRepositoryManager repositoryManager) {
    return new MyCollectionListModel(repositoryManager);
  }
}
