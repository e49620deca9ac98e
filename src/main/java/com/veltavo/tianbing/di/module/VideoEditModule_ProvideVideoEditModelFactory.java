/*
 * Supplies the VideoEditContract.Model binding. get pulls a VideoEditModel from the injected
 * provider, passes it through the module's provideVideoEditModel, and throws a
 * NullPointerException if the result is null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VideoEditContract;
import com.veltavo.tianbing.mvp.model.VideoEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoEditModule_ProvideVideoEditModelFactory implements Factory<VideoEditContract.Model> {
  private final VideoEditModule module;

  private final Provider<VideoEditModel> modelProvider;

  public VideoEditModule_ProvideVideoEditModelFactory(VideoEditModule module,
      Provider<VideoEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoEditContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * Static, so a component can resolve the binding from a module and provider without creating
   * this factory. Each call asks the provider again.
   */
  public static VideoEditContract.Model provideInstance(VideoEditModule module,
      Provider<VideoEditModel> modelProvider) {
    return proxyProvideVideoEditModel(module, modelProvider.get());
  }

  public static VideoEditModule_ProvideVideoEditModelFactory create(VideoEditModule module,
      Provider<VideoEditModel> modelProvider) {
    return new VideoEditModule_ProvideVideoEditModelFactory(module, modelProvider);
  }

  /**
   * Kept apart from the provider lookup, so a caller that already holds a VideoEditModel can reach
   * the binding directly.
   */
  public static VideoEditContract.Model proxyProvideVideoEditModel(VideoEditModule instance,
      VideoEditModel model) {
    return Preconditions.checkNotNull(instance.provideVideoEditModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
