/*
 * Dagger factory that builds an AccountHistoryAdapter by asking the list provider for its data and
 * passing that list to the module's adapter method, then null-checking the result. The static
 * provideInstance and proxy methods let the same logic run without a factory instance.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.ui.adapter.AccountHistoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class AccountHistoryModule_ProviderAccountHistoryAdapterFactory implements Factory<AccountHistoryAdapter> {
  private final AccountHistoryModule module;

  private final Provider<ArrayList<LoginInfoEntity>> dataProvider;

  public AccountHistoryModule_ProviderAccountHistoryAdapterFactory(
      AccountHistoryModule module, Provider<ArrayList<LoginInfoEntity>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public AccountHistoryAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static AccountHistoryAdapter provideInstance(
      AccountHistoryModule module, Provider<ArrayList<LoginInfoEntity>> dataProvider) {
    // The list comes from dataProvider.get() on each call, so whether the adapter shares an
    // existing list depends on how the component wraps that provider.
    return proxyProviderAccountHistoryAdapter(module, dataProvider.get());
  }

  public static AccountHistoryModule_ProviderAccountHistoryAdapterFactory create(
      AccountHistoryModule module, Provider<ArrayList<LoginInfoEntity>> dataProvider) {
    return new AccountHistoryModule_ProviderAccountHistoryAdapterFactory(module, dataProvider);
  }

  public static AccountHistoryAdapter proxyProviderAccountHistoryAdapter(
      AccountHistoryModule instance, ArrayList<LoginInfoEntity> data) {
    // A null adapter from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providerAccountHistoryAdapter(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
