/*
 * Dagger factory that takes an AccountHistoryModel from its provider and passes it through the
 * module's binding method to get the AccountHistoryContract.Model, rejecting a null result. get()
 * delegates to the static provideInstance, which in turn calls the static proxy, so the same value
 * can be built with or without a factory instance.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.AccountHistoryContract;
import com.veltavo.tianbing.mvp.model.AccountHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountHistoryModule_ProvideAccountHistoryModelFactory implements Factory<AccountHistoryContract.Model> {
  private final AccountHistoryModule module;

  private final Provider<AccountHistoryModel> modelProvider;

  public AccountHistoryModule_ProvideAccountHistoryModelFactory(
      AccountHistoryModule module, Provider<AccountHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountHistoryContract.Model get() {
    // Nothing is cached here: every call pulls a model from the provider and calls the module
    // again, so any single-instance behaviour comes from the component's scoping.
    return provideInstance(module, modelProvider);
  }

  public static AccountHistoryContract.Model provideInstance(
      AccountHistoryModule module, Provider<AccountHistoryModel> modelProvider) {
    return proxyProvideAccountHistoryModel(module, modelProvider.get());
  }

  public static AccountHistoryModule_ProvideAccountHistoryModelFactory create(
      AccountHistoryModule module, Provider<AccountHistoryModel> modelProvider) {
    return new AccountHistoryModule_ProvideAccountHistoryModelFactory(module, modelProvider);
  }

  public static AccountHistoryContract.Model proxyProvideAccountHistoryModel(
      AccountHistoryModule instance, AccountHistoryModel model) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideAccountHistoryModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
