/*
 * Hands out the SwipeMenuContract.View stored in SwipeMenuModule. get(), provideInstance and the
 * static proxy all lead to provideSwipeMenuView, with no other dependencies.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SwipeMenuContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwipeMenuModule_ProvideSwipeMenuViewFactory implements Factory<SwipeMenuContract.View> {
  private final SwipeMenuModule module;

  public SwipeMenuModule_ProvideSwipeMenuViewFactory(SwipeMenuModule module) {
    this.module = module;
  }

  @Override
  public SwipeMenuContract.View get() {
    return provideInstance(module);
  }

  public static SwipeMenuContract.View provideInstance(SwipeMenuModule module) {
    return proxyProvideSwipeMenuView(module);
  }

  public static SwipeMenuModule_ProvideSwipeMenuViewFactory create(SwipeMenuModule module) {
    return new SwipeMenuModule_ProvideSwipeMenuViewFactory(module);
  }

  public static SwipeMenuContract.View proxyProvideSwipeMenuView(SwipeMenuModule instance) {
    // If the module holds a null view, lookup fails here with a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideSwipeMenuView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
