/*
 * Supplies the VideoRecommendAdapter for the landscape recommendation component. It calls the
 * module's provideVideoRecommendAdapter on each get and throws if that returns null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.ui.adapter.VideoRecommendAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRecommendLandscapeModule_ProvideVideoRecommendAdapterFactory implements Factory<VideoRecommendAdapter> {
  /**
   * The module whose provide method builds the adapter, held for the factory's lifetime.
   */
  private final VideoRecommendLandscapeModule module;

  public VideoRecommendLandscapeModule_ProvideVideoRecommendAdapterFactory(
      VideoRecommendLandscapeModule module) {
    this.module = module;
  }

  @Override
  public VideoRecommendAdapter get() {
    return provideInstance(module);
  }

  /**
   * Each call reaches the module anew, and the module builds a new adapter with its own empty list
   * every time. So this factory on its own does not reuse instances.
   */
  public static VideoRecommendAdapter provideInstance(VideoRecommendLandscapeModule module) {
    return proxyProvideVideoRecommendAdapter(module);
  }

  public static VideoRecommendLandscapeModule_ProvideVideoRecommendAdapterFactory create(
      VideoRecommendLandscapeModule module) {
    return new VideoRecommendLandscapeModule_ProvideVideoRecommendAdapterFactory(module);
  }

  public static VideoRecommendAdapter proxyProvideVideoRecommendAdapter(
      VideoRecommendLandscapeModule instance) {
    return Preconditions.checkNotNull(instance.provideVideoRecommendAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
