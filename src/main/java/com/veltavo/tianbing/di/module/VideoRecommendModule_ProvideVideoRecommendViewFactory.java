/*
 * Supplies the VideoRecommendContract.View binding by delegating each get to the module's
 * provideVideoRecommendView, which hands back the view the module was constructed with.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VideoRecommendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRecommendModule_ProvideVideoRecommendViewFactory implements Factory<VideoRecommendContract.View> {
  private final VideoRecommendModule module;

  public VideoRecommendModule_ProvideVideoRecommendViewFactory(VideoRecommendModule module) {
    this.module = module;
  }

  @Override
  public VideoRecommendContract.View get() {
    return provideInstance(module);
  }

  /**
   * Takes no provider because the view depends on nothing in the graph. A null view makes the
   * following check throw a NullPointerException with the message shown.
   */
  public static VideoRecommendContract.View provideInstance(VideoRecommendModule module) {
    return proxyProvideVideoRecommendView(module);
  }

  public static VideoRecommendModule_ProvideVideoRecommendViewFactory create(
      VideoRecommendModule module) {
    return new VideoRecommendModule_ProvideVideoRecommendViewFactory(module);
  }

  public static VideoRecommendContract.View proxyProvideVideoRecommendView(
      VideoRecommendModule instance) {
    return Preconditions.checkNotNull(instance.provideVideoRecommendView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
