/*
 * Builds WithdrawAccountModel objects for Dagger. The repository manager provider feeds the
 * constructor, and the Gson and Application providers feed its two injected fields through
 * WithdrawAccountModel_MembersInjector. Every get() creates a new model, because the factory keeps
 * no instance of its own.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawAccountModel_Factory implements Factory<WithdrawAccountModel> {
  /**
   * Only this provider supplies a constructor argument; the other two are applied after
   * construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithdrawAccountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WithdrawAccountModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WithdrawAccountModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must exist before its fields can be assigned, so the constructor runs before both
    // injector calls. Without them, mGson and mApplication would stay null.
    WithdrawAccountModel instance = new WithdrawAccountModel(repositoryManagerProvider.get());
    WithdrawAccountModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WithdrawAccountModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the three providers without calling them; no value is requested until get().
   */
  public static WithdrawAccountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WithdrawAccountModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls the constructor only, so the injected fields stay at their default null.
   */
  public static WithdrawAccountModel newWithdrawAccountModel(IRepositoryManager repositoryManager) {
    return new WithdrawAccountModel(repositoryManager);
  }
}
