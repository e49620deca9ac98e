/*
 * Builds CartoonPublishModel instances in two stages: the constructor receives the repository
 * manager, then CartoonPublishModel_MembersInjector's static setters fill the Gson and Application
 * fields. get() hands the three stored providers to provideInstance, which creates a new model on
 * every call; create wraps providers into a factory. newCartoonPublishModel runs only the
 * constructor, so the model it returns has null Gson and Application fields.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartoonPublishModel_Factory implements Factory<CartoonPublishModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CartoonPublishModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CartoonPublishModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CartoonPublishModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come first because the setters write into this instance; the providers
    // are read in the order repository manager, Gson, Application, once each per call.
    CartoonPublishModel instance = new CartoonPublishModel(repositoryManagerProvider.get());
    CartoonPublishModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CartoonPublishModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CartoonPublishModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CartoonPublishModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CartoonPublishModel newCartoonPublishModel(IRepositoryManager repositoryManager) {
    return new CartoonPublishModel(repositoryManager);
  }
}
