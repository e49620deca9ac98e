/*
 * Builds TagItemListModel instances for the Dagger graph. get() hands the three stored providers
 * to provideInstance, which resolves the repository manager for the constructor and then resolves
 * Gson and Application and writes them through the members-injector setters. Each call builds a
 * new model with fresh provider lookups. create wraps providers in a factory, while
 * newTagItemListModel builds a model without touching its Gson and Application fields.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagItemListModel_Factory implements Factory<TagItemListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TagItemListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TagItemListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TagItemListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first because the field setters below need an existing instance to
    // write into.
    TagItemListModel instance = new TagItemListModel(repositoryManagerProvider.get());
    TagItemListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TagItemListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TagItemListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TagItemListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the caller must set the Gson and Application fields before the model
   * relies on them.
   */
  public static TagItemListModel newTagItemListModel(IRepositoryManager repositoryManager) {
    return new TagItemListModel(repositoryManager);
  }
}
