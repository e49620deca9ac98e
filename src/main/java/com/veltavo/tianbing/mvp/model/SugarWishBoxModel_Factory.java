/*
 * Creates SugarWishBoxModel objects for Dagger. get() forwards the three stored providers to
 * provideInstance, which reads one value from each, constructs the model with the
 * IRepositoryManager, and then sets mGson and mApplication through
 * SugarWishBoxModel_MembersInjector. Nothing is cached, so every get() gives a new model with its
 * own field values.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SugarWishBoxModel_Factory implements Factory<SugarWishBoxModel> {
  /**
   * Supplies the constructor argument that the model later uses to obtain TransactionService; the
   * other two providers serve only field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SugarWishBoxModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SugarWishBoxModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Construction happens before both field writes, so neither mGson nor mApplication is set while
   * the SugarWishBoxModel constructor is running.
   */
  public static SugarWishBoxModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SugarWishBoxModel instance = new SugarWishBoxModel(repositoryManagerProvider.get());
    SugarWishBoxModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SugarWishBoxModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SugarWishBoxModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SugarWishBoxModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model from its repository manager alone; the two injected fields stay null unless a
   * caller sets them.
   */
  public static SugarWishBoxModel newSugarWishBoxModel(IRepositoryManager repositoryManager) {
    return new SugarWishBoxModel(repositoryManager);
  }
}
