/*
 * Dagger factory that obtains the AccountSecutiryEntity list from the module through the static
 * provideInstance and proxy chain, checking the result for null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.AccountSecutiryEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class AccountSecutiryModule_ProvideAllSearchAdapterDataFactory implements Factory<ArrayList<AccountSecutiryEntity>> {
  private final AccountSecutiryModule module;

  public AccountSecutiryModule_ProvideAllSearchAdapterDataFactory(AccountSecutiryModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<AccountSecutiryEntity> get() {
    // Each call reaches the module method, which creates a new empty ArrayList, so this factory on
    // its own never shares a list; sharing relies on the component's scoping.
    return provideInstance(module);
  }

  public static ArrayList<AccountSecutiryEntity> provideInstance(AccountSecutiryModule module) {
    return proxyProvideAllSearchAdapterData(module);
  }

  public static AccountSecutiryModule_ProvideAllSearchAdapterDataFactory create(
      AccountSecutiryModule module) {
    return new AccountSecutiryModule_ProvideAllSearchAdapterDataFactory(module);
  }

  public static ArrayList<AccountSecutiryEntity> proxyProvideAllSearchAdapterData(
      AccountSecutiryModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideAllSearchAdapterData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
