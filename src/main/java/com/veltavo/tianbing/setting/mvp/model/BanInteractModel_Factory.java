/*
 * Creates BanInteractModel in two phases. Constructor injection supplies the repository manager,
 * then Gson and Application are written into fields through the members injector's static setters.
 * get resolves all three providers on every call, so each call builds a fresh, fully injected
 * model.
 */
package com.veltavo.tianbing.setting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BanInteractModel_Factory implements Factory<BanInteractModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BanInteractModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BanInteractModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BanInteractModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before the field setters run, because they write into it.
    BanInteractModel instance = new BanInteractModel(repositoryManagerProvider.get());
    BanInteractModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BanInteractModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BanInteractModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BanInteractModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only constructs the model, so its result has null mGson and mApplication until injectMembers
   * or the static setters run.
   */
  public static BanInteractModel newBanInteractModel(IRepositoryManager repositoryManager) {
    return new BanInteractModel(repositoryManager);
  }
}
