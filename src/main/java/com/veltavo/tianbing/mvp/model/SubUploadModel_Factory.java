/*
 * Produces SubUploadModel objects for Dagger. get() delegates to provideInstance with the three
 * stored providers; that method reads one value from each provider, constructs the model with the
 * IRepositoryManager, and then sets mGson and mApplication through SubUploadModel_MembersInjector.
 * Because nothing is cached, each get() yields a fresh model.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubUploadModel_Factory implements Factory<SubUploadModel> {
  /**
   * Supplies the constructor argument, while the Gson and Application providers are only used for
   * the field writes that follow.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SubUploadModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SubUploadModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The constructor runs before the two setters, so mGson and mApplication are still null inside
   * the SubUploadModel constructor and are filled only afterwards.
   */
  public static SubUploadModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SubUploadModel instance = new SubUploadModel(repositoryManagerProvider.get());
    SubUploadModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SubUploadModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SubUploadModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SubUploadModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model with the repository manager alone; both injected fields remain null until
   * set separately.
   */
  public static SubUploadModel newSubUploadModel(IRepositoryManager repositoryManager) {
    return new SubUploadModel(repositoryManager);
  }
}
