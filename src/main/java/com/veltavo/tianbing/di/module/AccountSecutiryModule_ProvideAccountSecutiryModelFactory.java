/*
 * Dagger factory that takes an AccountSecutiryModel from its provider and passes it through the
 * module's binding method to get the AccountSecutiryContract.Model, rejecting a null result. get()
 * delegates to the static provideInstance, which calls the static proxy, so the same value can be
 * built with or without a factory instance.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.AccountSecutiryContract;
import com.veltavo.tianbing.mvp.model.AccountSecutiryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountSecutiryModule_ProvideAccountSecutiryModelFactory implements Factory<AccountSecutiryContract.Model> {
  private final AccountSecutiryModule module;

  private final Provider<AccountSecutiryModel> modelProvider;

  public AccountSecutiryModule_ProvideAccountSecutiryModelFactory(
      AccountSecutiryModule module, Provider<AccountSecutiryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountSecutiryContract.Model get() {
    // Nothing is cached here: every call pulls a model from the provider and calls the module
    // again, so any single-instance behaviour comes from the component's scoping.
    return provideInstance(module, modelProvider);
  }

  public static AccountSecutiryContract.Model provideInstance(
      AccountSecutiryModule module, Provider<AccountSecutiryModel> modelProvider) {
    return proxyProvideAccountSecutiryModel(module, modelProvider.get());
  }

  public static AccountSecutiryModule_ProvideAccountSecutiryModelFactory create(
      AccountSecutiryModule module, Provider<AccountSecutiryModel> modelProvider) {
    return new AccountSecutiryModule_ProvideAccountSecutiryModelFactory(module, modelProvider);
  }

  public static AccountSecutiryContract.Model proxyProvideAccountSecutiryModel(
      AccountSecutiryModule instance, AccountSecutiryModel model) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideAccountSecutiryModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
