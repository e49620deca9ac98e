/*
 * Supplies FeedStoryContract.View by asking the held FeedStoryModule for its provideFeedStoryView
 * result on each get call. There is no upstream provider, so the module passed to create is the
 * only state. The proxy rejects a null view with a NullPointerException that carries the message
 * shown, so a missing view surfaces when the binding is first resolved.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.FeedStoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedStoryModule_ProvideFeedStoryViewFactory implements Factory<FeedStoryContract.View> {
  private final FeedStoryModule module;

  public FeedStoryModule_ProvideFeedStoryViewFactory(FeedStoryModule module) {
    this.module = module;
  }

  @Override
  public FeedStoryContract.View get() {
    return provideInstance(module);
  }

  public static FeedStoryContract.View provideInstance(FeedStoryModule module) {
    return proxyProvideFeedStoryView(module);
  }

  public static FeedStoryModule_ProvideFeedStoryViewFactory create(FeedStoryModule module) {
    return new FeedStoryModule_ProvideFeedStoryViewFactory(module);
  }

  /**
   * Proxies {@link FeedStoryModule#provideFeedStoryView()}.
   */
  public static FeedStoryContract.View proxyProvideFeedStoryView(FeedStoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFeedStoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
