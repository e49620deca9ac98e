/*
 * Dagger factory that obtains the account-history login list from the module through the static
 * provideInstance and proxy chain, checking the result for null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class AccountHistoryModule_ProviderAccountHistoryDataFactory implements Factory<ArrayList<LoginInfoEntity>> {
  private final AccountHistoryModule module;

  public AccountHistoryModule_ProviderAccountHistoryDataFactory(AccountHistoryModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<LoginInfoEntity> get() {
    // Each call reaches the module method, which creates a new empty ArrayList, so this factory on
    // its own never shares a list; sharing relies on the component's scoping.
    return provideInstance(module);
  }

  public static ArrayList<LoginInfoEntity> provideInstance(AccountHistoryModule module) {
    return proxyProviderAccountHistoryData(module);
  }

  public static AccountHistoryModule_ProviderAccountHistoryDataFactory create(
      AccountHistoryModule module) {
    return new AccountHistoryModule_ProviderAccountHistoryDataFactory(module);
  }

  public static ArrayList<LoginInfoEntity> proxyProviderAccountHistoryData(
      AccountHistoryModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        instance.providerAccountHistoryData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
