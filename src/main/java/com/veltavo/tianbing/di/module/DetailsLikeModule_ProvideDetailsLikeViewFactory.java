/*
 * Dagger factory that returns the view held by a DetailsLikeModule, passing through get(),
 * provideInstance and proxyProvideDetailsLikeView; the module is its only input.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.DetailsLikeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailsLikeModule_ProvideDetailsLikeViewFactory
    implements Factory<DetailsLikeContract.View> {
  private final DetailsLikeModule module;

  public DetailsLikeModule_ProvideDetailsLikeViewFactory(DetailsLikeModule module) {
    this.module = module;
  }

  @Override
  public DetailsLikeContract.View get() {
    return provideInstance(module);
  }

  public static DetailsLikeContract.View provideInstance(DetailsLikeModule module) {
    return proxyProvideDetailsLikeView(module);
  }

  public static DetailsLikeModule_ProvideDetailsLikeViewFactory create(
      DetailsLikeModule module) {
    return new DetailsLikeModule_ProvideDetailsLikeViewFactory(module);
  }

  public static DetailsLikeContract.View proxyProvideDetailsLikeView(DetailsLikeModule instance) {
    // Throws NullPointerException with this message when the module was constructed with a null
    // view, so that case surfaces at injection.
    return Preconditions.checkNotNull(
        instance.provideDetailsLikeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
