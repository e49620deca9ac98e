/*
 * Dagger factory for the DetailsViewPagerAdapter: get() calls provideInstance, which calls
 * proxyProvideDetailsViewPagerAdapter, which asks the module and checks the result for null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.ui.adapter.DetailsViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedStoryModule_ProvideDetailsViewPagerAdapterFactory
    implements Factory<DetailsViewPagerAdapter> {
  private final FeedStoryModule module;

  public FeedStoryModule_ProvideDetailsViewPagerAdapterFactory(FeedStoryModule module) {
    this.module = module;
  }

  @Override
  public DetailsViewPagerAdapter get() {
    return provideInstance(module);
  }

  public static DetailsViewPagerAdapter provideInstance(FeedStoryModule module) {
    return proxyProvideDetailsViewPagerAdapter(module);
  }

  public static FeedStoryModule_ProvideDetailsViewPagerAdapterFactory create(
      FeedStoryModule module) {
    return new FeedStoryModule_ProvideDetailsViewPagerAdapterFactory(module);
  }

  public static DetailsViewPagerAdapter proxyProvideDetailsViewPagerAdapter(
      FeedStoryModule instance) {
    // Nothing is cached, so each call here makes a new adapter over the fragment manager current
    // at that moment; reuse within the activity depends on a scoped wrapper.
    return Preconditions.checkNotNull(
        instance.provideDetailsViewPagerAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
