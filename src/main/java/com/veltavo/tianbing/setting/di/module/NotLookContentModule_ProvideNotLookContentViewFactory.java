/*
 * Dagger Factory returning the View stored in a NotLookContentModule; get() forwards the module
 * through provideInstance to the proxy, which calls provideNotLookContentView and null-checks the
 * result.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.NotLookContentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotLookContentModule_ProvideNotLookContentViewFactory implements Factory<NotLookContentContract.View> {
  private final NotLookContentModule module;

  public NotLookContentModule_ProvideNotLookContentViewFactory(NotLookContentModule module) {
    this.module = module;
  }

  @Override
  public NotLookContentContract.View get() {
    return provideInstance(module);
  }

  public static NotLookContentContract.View provideInstance(NotLookContentModule module) {
    return proxyProvideNotLookContentView(module);
  }

  public static NotLookContentModule_ProvideNotLookContentViewFactory create(
      NotLookContentModule module) {
    return new NotLookContentModule_ProvideNotLookContentViewFactory(module);
  }

  /**
   * provideNotLookContentView returns the module's constructor argument unchanged, so a module
   * built with a null view makes every injection of the View fail with NullPointerException.
   */
  public static NotLookContentContract.View proxyProvideNotLookContentView(
      NotLookContentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotLookContentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
