/*
 * Creates DetailsCommentModel objects for Dagger in two steps: construct with an
 * IRepositoryManager, then set Gson and Application through the static helpers of
 * DetailsCommentModel_MembersInjector. Each get() call pulls one value from every stored provider
 * and repeats both steps. create binds a new factory to the three providers, while
 * newDetailsCommentModel only runs the constructor, so its result has unset Gson and Application
 * fields unless injected afterwards.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsCommentModel_Factory implements Factory<DetailsCommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DetailsCommentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DetailsCommentModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DetailsCommentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come first because the injector helpers write into an existing object;
    // the instance is returned only once both fields are set.
    DetailsCommentModel instance = new DetailsCommentModel(repositoryManagerProvider.get());
    DetailsCommentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DetailsCommentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DetailsCommentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DetailsCommentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DetailsCommentModel newDetailsCommentModel(IRepositoryManager repositoryManager) {
    return new DetailsCommentModel(repositoryManager);
  }
}
