/*
 * Returns the View held by a CartoonPublishModule to Dagger: get() goes through provideInstance to
 * proxyProvideCartoonPublishView, which calls provideCartoonPublishView on the module. Nothing is
 * cached here.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CartoonPublishContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartoonPublishModule_ProvideCartoonPublishViewFactory implements Factory<CartoonPublishContract.View> {
  private final CartoonPublishModule module;

  public CartoonPublishModule_ProvideCartoonPublishViewFactory(CartoonPublishModule module) {
    this.module = module;
  }

  @Override
  public CartoonPublishContract.View get() {
    return provideInstance(module);
  }

  public static CartoonPublishContract.View provideInstance(CartoonPublishModule module) {
    return proxyProvideCartoonPublishView(module);
  }

  public static CartoonPublishModule_ProvideCartoonPublishViewFactory create(
      CartoonPublishModule module) {
    return new CartoonPublishModule_ProvideCartoonPublishViewFactory(module);
  }

  public static CartoonPublishContract.View proxyProvideCartoonPublishView(
      CartoonPublishModule instance) {
    // CartoonPublishModule returns the view from its constructor as it is, so a null view there
    // makes this throw a NullPointerException rather than inject null.
    return Preconditions.checkNotNull(
        instance.provideCartoonPublishView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
