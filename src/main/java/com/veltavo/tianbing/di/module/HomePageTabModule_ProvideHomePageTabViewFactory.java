/*
 * Returns the HomePageTabContract.View held by HomePageTabModule, by way of provideInstance and
 * proxyProvideHomePageTabView.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.HomePageTabContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePageTabModule_ProvideHomePageTabViewFactory implements Factory<HomePageTabContract.View> {
  private final HomePageTabModule module;

  public HomePageTabModule_ProvideHomePageTabViewFactory(HomePageTabModule module) {
    this.module = module;
  }

  @Override
  public HomePageTabContract.View get() {
    // The view comes from the module's field, so each call yields the object given to the module's
    // constructor rather than a new view.
    return provideInstance(module);
  }

  public static HomePageTabContract.View provideInstance(HomePageTabModule module) {
    return proxyProvideHomePageTabView(module);
  }

  public static HomePageTabModule_ProvideHomePageTabViewFactory create(HomePageTabModule module) {
    return new HomePageTabModule_ProvideHomePageTabViewFactory(module);
  }

  public static HomePageTabContract.View proxyProvideHomePageTabView(HomePageTabModule instance) {
    // A null view is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideHomePageTabView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
