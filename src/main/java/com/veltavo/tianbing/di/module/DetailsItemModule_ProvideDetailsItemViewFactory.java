/*
 * Dagger factory returning the view stored in a DetailsItemModule, going through get(),
 * provideInstance and proxyProvideDetailsItemView in that order, with no inputs beyond the module.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.DetailsItemContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailsItemModule_ProvideDetailsItemViewFactory
    implements Factory<DetailsItemContract.View> {
  private final DetailsItemModule module;

  public DetailsItemModule_ProvideDetailsItemViewFactory(DetailsItemModule module) {
    this.module = module;
  }

  @Override
  public DetailsItemContract.View get() {
    return provideInstance(module);
  }

  public static DetailsItemContract.View provideInstance(DetailsItemModule module) {
    return proxyProvideDetailsItemView(module);
  }

  public static DetailsItemModule_ProvideDetailsItemViewFactory create(DetailsItemModule module) {
    return new DetailsItemModule_ProvideDetailsItemViewFactory(module);
  }

  public static DetailsItemContract.View proxyProvideDetailsItemView(DetailsItemModule instance) {
    // A module built with a null view makes this throw NullPointerException here, rather than
    // handing null to whatever injects the view.
    return Preconditions.checkNotNull(
        instance.provideDetailsItemView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
