/*
 * Creates CreateGroupModel objects for Dagger from three stored providers. provideInstance
 * constructs the model with the repository manager, then sets Gson and Application through the
 * members injector's static setters. get calls it, so every call yields a new model and reads each
 * provider again. create only wraps the providers, and newCreateGroupModel does constructor
 * injection alone.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGroupModel_Factory implements Factory<CreateGroupModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CreateGroupModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CreateGroupModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CreateGroupModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must come first: the setters need an instance, and as a result the fields
    // are null during construction.
    CreateGroupModel instance = new CreateGroupModel(repositoryManagerProvider.get());
    CreateGroupModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CreateGroupModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them.
   */
  public static CreateGroupModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CreateGroupModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null on the returned model, since no field injection happens on
   * this path.
   */
  public static CreateGroupModel newCreateGroupModel(IRepositoryManager repositoryManager) {
    return new CreateGroupModel(repositoryManager);
  }
}
