/*
 * Builds LotteryOperationModel objects for Dagger. Each get() call takes a repository manager, a
 * Gson and an Application from the three providers. It constructs the model with the repository
 * manager and then sets the other two as fields through LotteryOperationModel_MembersInjector. The
 * factory keeps only providers and never a built model, so every get() returns a new object unless
 * a caller caches it.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotteryOperationModel_Factory implements Factory<LotteryOperationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LotteryOperationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LotteryOperationModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LotteryOperationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before field injection, so the model's constructor cannot use mGson or
    // mApplication because both are still unset at that point.
    LotteryOperationModel instance = new LotteryOperationModel(repositoryManagerProvider.get());
    // Gson is injected before Application, and each provider's get() is called exactly once per
    // build.
    LotteryOperationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LotteryOperationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LotteryOperationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LotteryOperationModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This builds the model with only its constructor argument. Callers that use this path must set
   * mGson and mApplication themselves, for example with the injector's static setters.
   */
  public static LotteryOperationModel newLotteryOperationModel(
      IRepositoryManager repositoryManager) {
    return new LotteryOperationModel(repositoryManager);
  }
}
