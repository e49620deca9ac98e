/*
 * Supplies the SupMessageContract.View binding by returning the view held by the SupMessageModule
 * given at construction. get(), provideInstance and create() all lead to
 * proxyProvideSupMessageView, which performs the null check.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SupMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupMessageModule_ProvideSupMessageViewFactory implements Factory<SupMessageContract.View> {
  private final SupMessageModule module;

  public SupMessageModule_ProvideSupMessageViewFactory(SupMessageModule module) {
    this.module = module;
  }

  @Override
  public SupMessageContract.View get() {
    return provideInstance(module);
  }

  public static SupMessageContract.View provideInstance(SupMessageModule module) {
    return proxyProvideSupMessageView(module);
  }

  public static SupMessageModule_ProvideSupMessageViewFactory create(SupMessageModule module) {
    return new SupMessageModule_ProvideSupMessageViewFactory(module);
  }

  public static SupMessageContract.View proxyProvideSupMessageView(SupMessageModule instance) {
    // A null view from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSupMessageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
