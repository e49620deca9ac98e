/*
 * Exposes the View held by a PublishListModule to Dagger; get() and provideInstance both forward
 * to proxyProvidePublishListView.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PublishListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishListModule_ProvidePublishListViewFactory
    implements Factory<PublishListContract.View> {
  private final PublishListModule module;

  public PublishListModule_ProvidePublishListViewFactory(PublishListModule module) {
    this.module = module;
  }

  @Override
  public PublishListContract.View get() {
    return provideInstance(module);
  }

  public static PublishListContract.View provideInstance(PublishListModule module) {
    return proxyProvidePublishListView(module);
  }

  public static PublishListModule_ProvidePublishListViewFactory create(PublishListModule module) {
    return new PublishListModule_ProvidePublishListViewFactory(module);
  }

  /**
   * Returns the View given to the module's constructor; if that was null, this throws
   * NullPointerException at injection time instead of injecting null.
   */
  public static PublishListContract.View proxyProvidePublishListView(PublishListModule instance) {
    return Preconditions.checkNotNull(
        instance.providePublishListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
