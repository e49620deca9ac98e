/*
 * Dagger factory that hands out the View stored in AccountHistoryModule, routing get() through the
 * static provideInstance and proxy methods.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.AccountHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountHistoryModule_ProvideAccountHistoryViewFactory implements Factory<AccountHistoryContract.View> {
  private final AccountHistoryModule module;

  public AccountHistoryModule_ProvideAccountHistoryViewFactory(AccountHistoryModule module) {
    this.module = module;
  }

  @Override
  public AccountHistoryContract.View get() {
    // Returns the same view object on every call, because the module only returns its field.
    return provideInstance(module);
  }

  public static AccountHistoryContract.View provideInstance(AccountHistoryModule module) {
    return proxyProvideAccountHistoryView(module);
  }

  public static AccountHistoryModule_ProvideAccountHistoryViewFactory create(
      AccountHistoryModule module) {
    return new AccountHistoryModule_ProvideAccountHistoryViewFactory(module);
  }

  public static AccountHistoryContract.View proxyProvideAccountHistoryView(
      AccountHistoryModule instance) {
    // If the module was built with a null view, this throws NullPointerException at the first
    // lookup instead of passing null on to whatever injects it.
    return Preconditions.checkNotNull(
        instance.provideAccountHistoryView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
