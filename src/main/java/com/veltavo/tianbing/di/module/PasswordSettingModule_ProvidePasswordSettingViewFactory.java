/*
 * Hands Dagger the password-setting View held by a PasswordSettingModule instance; get() and
 * provideInstance both route to proxyProvidePasswordSettingView, which calls the module and fails
 * on null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PasswordSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordSettingModule_ProvidePasswordSettingViewFactory
    implements Factory<PasswordSettingContract.View> {
  private final PasswordSettingModule module;

  public PasswordSettingModule_ProvidePasswordSettingViewFactory(PasswordSettingModule module) {
    this.module = module;
  }

  @Override
  public PasswordSettingContract.View get() {
    return provideInstance(module);
  }

  public static PasswordSettingContract.View provideInstance(PasswordSettingModule module) {
    return proxyProvidePasswordSettingView(module);
  }

  public static PasswordSettingModule_ProvidePasswordSettingViewFactory create(
      PasswordSettingModule module) {
    return new PasswordSettingModule_ProvidePasswordSettingViewFactory(module);
  }

  /**
   * The module takes no arguments here, so the result is whatever View the module returns; a null
   * return throws NullPointerException rather than being injected.
   */
  public static PasswordSettingContract.View proxyProvidePasswordSettingView(
      PasswordSettingModule instance) {
    return Preconditions.checkNotNull(
        instance.providePasswordSettingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
