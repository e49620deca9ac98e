/*
 * Returns the View held by a BindAccountModule to Dagger, going from get() through provideInstance
 * to proxyProvideBindAccountView, which calls provideBindAccountView on the module.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.BindAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindAccountModule_ProvideBindAccountViewFactory implements Factory<BindAccountContract.View> {
  private final BindAccountModule module;

  public BindAccountModule_ProvideBindAccountViewFactory(BindAccountModule module) {
    this.module = module;
  }

  @Override
  public BindAccountContract.View get() {
    return provideInstance(module);
  }

  public static BindAccountContract.View provideInstance(BindAccountModule module) {
    return proxyProvideBindAccountView(module);
  }

  public static BindAccountModule_ProvideBindAccountViewFactory create(BindAccountModule module) {
    return new BindAccountModule_ProvideBindAccountViewFactory(module);
  }

  public static BindAccountContract.View proxyProvideBindAccountView(BindAccountModule instance) {
    // BindAccountModule returns whatever view its constructor got, so a module built with null
    // makes this throw a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideBindAccountView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
