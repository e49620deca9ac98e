/*
 * Builds WithdrawModel objects for Dagger. The repository manager provider supplies the
 * constructor argument, and then the Gson and Application providers fill the injected fields
 * through WithdrawModel_MembersInjector. Each get() makes a new model from fresh provider values.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawModel_Factory implements Factory<WithdrawModel> {
  /**
   * The constructor needs only this value; the other two providers serve field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithdrawModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WithdrawModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WithdrawModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come before the injector calls, which need the instance. If those calls
    // are skipped, mGson and mApplication stay null.
    WithdrawModel instance = new WithdrawModel(repositoryManagerProvider.get());
    WithdrawModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WithdrawModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WithdrawModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Stores the providers without calling any of them; values are only drawn in get().
    return new WithdrawModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only: this path leaves mGson and mApplication null.
   */
  public static WithdrawModel newWithdrawModel(IRepositoryManager repositoryManager) {
    return new WithdrawModel(repositoryManager);
  }
}
