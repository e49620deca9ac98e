/*
 * Hands out the HomePageContract.View stored in HomePageModule. get() delegates through
 * provideInstance to proxyProvideHomePageView.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.HomePageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePageModule_ProvideHomePageViewFactory implements Factory<HomePageContract.View> {
  private final HomePageModule module;

  public HomePageModule_ProvideHomePageViewFactory(HomePageModule module) {
    this.module = module;
  }

  @Override
  public HomePageContract.View get() {
    // The module returns its stored field, so repeated calls yield the view object given to the
    // module's constructor.
    return provideInstance(module);
  }

  public static HomePageContract.View provideInstance(HomePageModule module) {
    return proxyProvideHomePageView(module);
  }

  public static HomePageModule_ProvideHomePageViewFactory create(HomePageModule module) {
    return new HomePageModule_ProvideHomePageViewFactory(module);
  }

  public static HomePageContract.View proxyProvideHomePageView(HomePageModule instance) {
    // If the module was built with a null view, this throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideHomePageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
