/*
 * Dagger factory for UserPageChildTabModel holding three providers; get() runs provideInstance,
 * which builds the model with the repository manager and then sets its Gson and Application fields
 * through the members injector's static setters. Each get() reads every provider again and returns
 * a new model unless a scoped binding caches it.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPageChildTabModel_Factory implements Factory<UserPageChildTabModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserPageChildTabModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UserPageChildTabModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UserPageChildTabModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection must follow construction, because the fields can only be assigned on an
    // existing instance.
    UserPageChildTabModel instance =
        new UserPageChildTabModel(repositoryManagerProvider.get());
    UserPageChildTabModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UserPageChildTabModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UserPageChildTabModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only stores the providers; none of them is called until get().
    return new UserPageChildTabModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor, so whoever uses this must set mGson and mApplication, or they stay
   * null.
   */
  public static UserPageChildTabModel newUserPageChildTabModel(IRepositoryManager repositoryManager) {
    return new UserPageChildTabModel(repositoryManager);
  }
}
