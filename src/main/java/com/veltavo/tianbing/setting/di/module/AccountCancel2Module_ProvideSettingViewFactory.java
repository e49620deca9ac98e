/*
 * Dagger Factory that hands out the View stored in an AccountCancel2Module; get() routes through
 * provideInstance to proxyProvideSettingView, which calls provideSettingView and rejects a null
 * result.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.AccountCancel2Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountCancel2Module_ProvideSettingViewFactory implements Factory<AccountCancel2Contract.View> {
  private final AccountCancel2Module module;

  public AccountCancel2Module_ProvideSettingViewFactory(AccountCancel2Module module) {
    this.module = module;
  }

  @Override
  public AccountCancel2Contract.View get() {
    return provideInstance(module);
  }

  public static AccountCancel2Contract.View provideInstance(AccountCancel2Module module) {
    return proxyProvideSettingView(module);
  }

  public static AccountCancel2Module_ProvideSettingViewFactory create(AccountCancel2Module module) {
    return new AccountCancel2Module_ProvideSettingViewFactory(module);
  }

  /**
   * Because provideSettingView returns the constructor argument unchanged, a module built with a
   * null view makes this throw NullPointerException on the first injection.
   */
  public static AccountCancel2Contract.View proxyProvideSettingView(AccountCancel2Module instance) {
    return Preconditions.checkNotNull(
        instance.provideSettingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
