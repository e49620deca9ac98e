/*
 * Dagger factory returning the view held by a DraftListModule by way of get(), provideInstance and
 * proxyProvideDraftListView, with no other dependencies.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.DraftListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DraftListModule_ProvideDraftListViewFactory
    implements Factory<DraftListContract.View> {
  private final DraftListModule module;

  public DraftListModule_ProvideDraftListViewFactory(DraftListModule module) {
    this.module = module;
  }

  @Override
  public DraftListContract.View get() {
    return provideInstance(module);
  }

  public static DraftListContract.View provideInstance(DraftListModule module) {
    return proxyProvideDraftListView(module);
  }

  public static DraftListModule_ProvideDraftListViewFactory create(DraftListModule module) {
    return new DraftListModule_ProvideDraftListViewFactory(module);
  }

  public static DraftListContract.View proxyProvideDraftListView(DraftListModule instance) {
    // A module created with a null view fails here with NullPointerException instead of passing
    // null on to the injection target.
    return Preconditions.checkNotNull(
        instance.provideDraftListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
