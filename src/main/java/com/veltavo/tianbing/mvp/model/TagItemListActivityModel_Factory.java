/*
 * Produces TagItemListActivityModel objects: get delegates to provideInstance, which calls the
 * constructor with the repository manager and then sets Gson and Application through
 * TagItemListActivityModel_MembersInjector. The static create bundles the three providers into a
 * factory, and newTagItemListActivityModel constructs a model without touching the injected
 * fields.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagItemListActivityModel_Factory implements Factory<TagItemListActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TagItemListActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TagItemListActivityModel get() {
    // Each get builds a separate model; the activity scope on the model class is applied by the
    // component that wraps this factory, not here.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TagItemListActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model exists before its fields are set, so any constructor logic would see mGson and
    // mApplication as null.
    TagItemListActivityModel instance = new TagItemListActivityModel(repositoryManagerProvider.get());
    TagItemListActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TagItemListActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TagItemListActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TagItemListActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null, so the caller must inject members before anything reads
   * them.
   */
  public static TagItemListActivityModel newTagItemListActivityModel(
      IRepositoryManager repositoryManager) {
    return new TagItemListActivityModel(repositoryManager);
  }
}
