/*
 * Supplies UserFocusTagModel instances to the Dagger graph. get() hands its three providers to
 * provideInstance, which builds the model from a resolved repository manager and then writes Gson
 * and Application through the members-injector setters. Each call creates a separate model and
 * performs fresh provider lookups. create assembles the factory. newUserFocusTagModel only runs
 * the constructor, so a model obtained that way still needs its Gson and Application fields set
 * before they are used.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFocusTagModel_Factory implements Factory<UserFocusTagModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserFocusTagModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UserFocusTagModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UserFocusTagModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The setters below need an existing instance to write into, so construction has to come
    // first.
    UserFocusTagModel instance = new UserFocusTagModel(repositoryManagerProvider.get());
    UserFocusTagModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UserFocusTagModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UserFocusTagModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UserFocusTagModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UserFocusTagModel newUserFocusTagModel(IRepositoryManager repositoryManager) {
    return new UserFocusTagModel(repositoryManager);
  }
}
