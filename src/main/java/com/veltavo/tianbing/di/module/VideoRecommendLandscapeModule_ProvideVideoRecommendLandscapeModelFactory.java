/*
 * Supplies the VideoRecommendLandscapeContract.Model binding. get fetches a
 * VideoRecommendLandscapeModel from the injected provider, and the module's
 * provideVideoRecommendLandscapeModel returns it under the contract type. A null result raises a
 * NullPointerException with the message shown.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VideoRecommendLandscapeContract;
import com.veltavo.tianbing.mvp.model.VideoRecommendLandscapeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoRecommendLandscapeModule_ProvideVideoRecommendLandscapeModelFactory implements Factory<VideoRecommendLandscapeContract.Model> {
  private final VideoRecommendLandscapeModule module;

  /**
   * Resolved lazily: nothing is requested from it until get or provideInstance runs, and it is
   * asked again on every such call.
   */
  private final Provider<VideoRecommendLandscapeModel> modelProvider;

  public VideoRecommendLandscapeModule_ProvideVideoRecommendLandscapeModelFactory(
      VideoRecommendLandscapeModule module,
      Provider<VideoRecommendLandscapeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoRecommendLandscapeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * The provider is read before the module is called, so a failure while building the model
   * surfaces here, before any null check.
   */
  public static VideoRecommendLandscapeContract.Model provideInstance(
      VideoRecommendLandscapeModule module,
      Provider<VideoRecommendLandscapeModel> modelProvider) {
    return proxyProvideVideoRecommendLandscapeModel(module, modelProvider.get());
  }

  public static VideoRecommendLandscapeModule_ProvideVideoRecommendLandscapeModelFactory create(
      VideoRecommendLandscapeModule module,
      Provider<VideoRecommendLandscapeModel> modelProvider) {
    return new VideoRecommendLandscapeModule_ProvideVideoRecommendLandscapeModelFactory(module, modelProvider);
  }

  /**
   * Takes a model that is already built, so it can be called without any provider.
   */
  public static VideoRecommendLandscapeContract.Model proxyProvideVideoRecommendLandscapeModel(
      VideoRecommendLandscapeModule instance, VideoRecommendLandscapeModel model) {
    return Preconditions.checkNotNull(instance.provideVideoRecommendLandscapeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
