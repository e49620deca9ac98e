/*
 * Dagger factory that hands out the View stored in AccountSecutiryModule, routing get() through
 * the static provideInstance and proxy methods.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.AccountSecutiryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSecutiryModule_ProvideAccountSecutiryViewFactory implements Factory<AccountSecutiryContract.View> {
  private final AccountSecutiryModule module;

  public AccountSecutiryModule_ProvideAccountSecutiryViewFactory(AccountSecutiryModule module) {
    this.module = module;
  }

  @Override
  public AccountSecutiryContract.View get() {
    // Returns the same view object on every call, because the module only returns its field.
    return provideInstance(module);
  }

  public static AccountSecutiryContract.View provideInstance(AccountSecutiryModule module) {
    return proxyProvideAccountSecutiryView(module);
  }

  public static AccountSecutiryModule_ProvideAccountSecutiryViewFactory create(
      AccountSecutiryModule module) {
    return new AccountSecutiryModule_ProvideAccountSecutiryViewFactory(module);
  }

  public static AccountSecutiryContract.View proxyProvideAccountSecutiryView(
      AccountSecutiryModule instance) {
    // If the module was built with a null view, this throws NullPointerException at the first
    // lookup instead of passing null on to whatever injects it.
    return Preconditions.checkNotNull(
        instance.provideAccountSecutiryView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
