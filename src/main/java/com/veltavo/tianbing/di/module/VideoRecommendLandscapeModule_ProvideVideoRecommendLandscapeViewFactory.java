/*
 * Supplies the VideoRecommendLandscapeContract.View binding by asking the module for its view on
 * every get. It throws a NullPointerException with the message shown if that view is null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VideoRecommendLandscapeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRecommendLandscapeModule_ProvideVideoRecommendLandscapeViewFactory implements Factory<VideoRecommendLandscapeContract.View> {
  private final VideoRecommendLandscapeModule module;

  public VideoRecommendLandscapeModule_ProvideVideoRecommendLandscapeViewFactory(
      VideoRecommendLandscapeModule module) {
    this.module = module;
  }

  @Override
  public VideoRecommendLandscapeContract.View get() {
    return provideInstance(module);
  }

  /**
   * Needs only the module, because the view comes from the module's constructor argument and not
   * from the graph.
   */
  public static VideoRecommendLandscapeContract.View provideInstance(
      VideoRecommendLandscapeModule module) {
    return proxyProvideVideoRecommendLandscapeView(module);
  }

  public static VideoRecommendLandscapeModule_ProvideVideoRecommendLandscapeViewFactory create(
      VideoRecommendLandscapeModule module) {
    return new VideoRecommendLandscapeModule_ProvideVideoRecommendLandscapeViewFactory(module);
  }

  /**
   * A module constructed with a null view makes this throw at injection time.
   */
  public static VideoRecommendLandscapeContract.View proxyProvideVideoRecommendLandscapeView(
      VideoRecommendLandscapeModule instance) {
    return Preconditions.checkNotNull(instance.provideVideoRecommendLandscapeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
