/*
 * Supplies PasswordContract.View from PasswordModule.providePasswordView, which returns the view
 * given to the module's constructor, by way of get(), provideInstance and
 * proxyProvidePasswordView.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordModule_ProvidePasswordViewFactory
    implements Factory<PasswordContract.View> {
  private final PasswordModule module;

  public PasswordModule_ProvidePasswordViewFactory(PasswordModule module) {
    this.module = module;
  }

  @Override
  public PasswordContract.View get() {
    return provideInstance(module);
  }

  public static PasswordContract.View provideInstance(PasswordModule module) {
    return proxyProvidePasswordView(module);
  }

  public static PasswordModule_ProvidePasswordViewFactory create(PasswordModule module) {
    return new PasswordModule_ProvidePasswordViewFactory(module);
  }

  public static PasswordContract.View proxyProvidePasswordView(PasswordModule instance) {
    // A module built with a null view makes this throw a NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNull(
        instance.providePasswordView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
