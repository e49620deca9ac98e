/*
 * Exposes the SupUserMessageContract.View held by SupUserMessageModule. get(), provideInstance and
 * the static proxy all end in the module's provideSupUserMessageView, with no other inputs.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SupUserMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupUserMessageModule_ProvideSupUserMessageViewFactory implements Factory<SupUserMessageContract.View> {
  private final SupUserMessageModule module;

  public SupUserMessageModule_ProvideSupUserMessageViewFactory(SupUserMessageModule module) {
    this.module = module;
  }

  @Override
  public SupUserMessageContract.View get() {
    return provideInstance(module);
  }

  public static SupUserMessageContract.View provideInstance(SupUserMessageModule module) {
    return proxyProvideSupUserMessageView(module);
  }

  public static SupUserMessageModule_ProvideSupUserMessageViewFactory create(
      SupUserMessageModule module) {
    return new SupUserMessageModule_ProvideSupUserMessageViewFactory(module);
  }

  public static SupUserMessageContract.View proxyProvideSupUserMessageView(
      SupUserMessageModule instance) {
    // If the module was built with no view, this check throws a NullPointerException with the
    // message below instead of returning null, so the failure shows at lookup time.
    return Preconditions.checkNotNull(
        instance.provideSupUserMessageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
