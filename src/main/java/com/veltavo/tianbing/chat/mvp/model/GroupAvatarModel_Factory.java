/*
 * Creates GroupAvatarModel instances for Dagger. get() forwards the stored providers to
 * provideInstance, which passes the repository manager to the constructor. It then sets mGson and
 * mApplication through GroupAvatarModel_MembersInjector. create() wraps the three providers in a
 * new factory. newGroupAvatarModel calls the constructor alone and skips field injection.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupAvatarModel_Factory implements Factory<GroupAvatarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GroupAvatarModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GroupAvatarModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static GroupAvatarModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // A new model is built on every call, because this factory caches nothing.
    GroupAvatarModel instance = new GroupAvatarModel(repositoryManagerProvider.get());
    GroupAvatarModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Application is set last; nothing else happens between injection and the return.
    GroupAvatarModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GroupAvatarModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GroupAvatarModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has null mGson and mApplication, so callers who need those fields must
   * inject them separately.
   */
  public static GroupAvatarModel newGroupAvatarModel(IRepositoryManager repositoryManager) {
    return new GroupAvatarModel(repositoryManager);
  }
}
