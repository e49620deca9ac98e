/*
 * Supplies the VideoRecommendAdapter for the recommendation component. It calls the module's
 * provideVideoRecommendAdapter on each get and throws a NullPointerException if that returns null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.ui.adapter.VideoRecommendAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRecommendModule_ProvideVideoRecommendAdapterFactory implements Factory<VideoRecommendAdapter> {
  private final VideoRecommendModule module;

  public VideoRecommendModule_ProvideVideoRecommendAdapterFactory(VideoRecommendModule module) {
    this.module = module;
  }

  @Override
  public VideoRecommendAdapter get() {
    return provideInstance(module);
  }

  public static VideoRecommendAdapter provideInstance(VideoRecommendModule module) {
    return proxyProvideVideoRecommendAdapter(module);
  }

  public static VideoRecommendModule_ProvideVideoRecommendAdapterFactory create(
      VideoRecommendModule module) {
    return new VideoRecommendModule_ProvideVideoRecommendAdapterFactory(module);
  }

  /**
   * The module creates a new adapter with a new empty list on each call, so repeated calls here
   * return distinct adapters. Nothing is cached in this class.
   */
  public static VideoRecommendAdapter proxyProvideVideoRecommendAdapter(VideoRecommendModule instance) {
    return Preconditions.checkNotNull(instance.provideVideoRecommendAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
