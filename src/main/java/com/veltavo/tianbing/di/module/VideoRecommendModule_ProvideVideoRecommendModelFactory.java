/*
 * Supplies the VideoRecommendContract.Model binding. get obtains a VideoRecommendModel from the
 * injected provider and passes it to the module's provideVideoRecommendModel, which returns the
 * same object. It throws a NullPointerException if the result is null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VideoRecommendContract;
import com.veltavo.tianbing.mvp.model.VideoRecommendModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoRecommendModule_ProvideVideoRecommendModelFactory implements Factory<VideoRecommendContract.Model> {
  private final VideoRecommendModule module;

  /**
   * Asked once per get. This class keeps no reference to any model it returns.
   */
  private final Provider<VideoRecommendModel> modelProvider;

  public VideoRecommendModule_ProvideVideoRecommendModelFactory(VideoRecommendModule module,
      Provider<VideoRecommendModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoRecommendContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static VideoRecommendContract.Model provideInstance(VideoRecommendModule module,
      Provider<VideoRecommendModel> modelProvider) {
    return proxyProvideVideoRecommendModel(module, modelProvider.get());
  }

  /**
   * Stores its arguments unchecked, so a null module or provider only fails when get runs.
   */
  public static VideoRecommendModule_ProvideVideoRecommendModelFactory create(
      VideoRecommendModule module, Provider<VideoRecommendModel> modelProvider) {
    return new VideoRecommendModule_ProvideVideoRecommendModelFactory(module, modelProvider);
  }

  public static VideoRecommendContract.Model proxyProvideVideoRecommendModel(
      VideoRecommendModule instance, VideoRecommendModel model) {
    return Preconditions.checkNotNull(instance.provideVideoRecommendModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
