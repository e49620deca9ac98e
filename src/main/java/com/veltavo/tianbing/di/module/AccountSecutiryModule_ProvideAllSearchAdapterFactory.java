/*
 * Dagger factory that builds an AccountSecutiryAdapter by asking the list provider for its data
 * and passing that list to the module's adapter method, then null-checking the result. The static
 * provideInstance and proxy methods let the same logic run without a factory instance.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.AccountSecutiryEntity;
import com.veltavo.tianbing.mvp.ui.adapter.AccountSecutiryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class AccountSecutiryModule_ProvideAllSearchAdapterFactory implements Factory<AccountSecutiryAdapter> {
  private final AccountSecutiryModule module;

  private final Provider<ArrayList<AccountSecutiryEntity>> dataProvider;

  public AccountSecutiryModule_ProvideAllSearchAdapterFactory(
      AccountSecutiryModule module, Provider<ArrayList<AccountSecutiryEntity>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public AccountSecutiryAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static AccountSecutiryAdapter provideInstance(
      AccountSecutiryModule module, Provider<ArrayList<AccountSecutiryEntity>> dataProvider) {
    // The list comes from dataProvider.get() on each call, so whether the adapter shares an
    // existing list depends on how the component wraps that provider.
    return proxyProvideAllSearchAdapter(module, dataProvider.get());
  }

  public static AccountSecutiryModule_ProvideAllSearchAdapterFactory create(
      AccountSecutiryModule module, Provider<ArrayList<AccountSecutiryEntity>> dataProvider) {
    return new AccountSecutiryModule_ProvideAllSearchAdapterFactory(module, dataProvider);
  }

  public static AccountSecutiryAdapter proxyProvideAllSearchAdapter(
      AccountSecutiryModule instance, ArrayList<AccountSecutiryEntity> data) {
    // A null adapter from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAllSearchAdapter(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
