/*
 * Supplies the VideoCoverContract.Model binding to Dagger. get asks the injected provider for a
 * VideoCoverModel, passes it to the module's provideVideoCoverModel, and throws a
 * NullPointerException with the message shown if the result is null. The static create and
 * provideInstance methods let a component build or use the factory without keeping an instance of
 * it.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VideoCoverContract;
import com.veltavo.tianbing.mvp.model.VideoCoverModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCoverModule_ProvideVideoCoverModelFactory implements Factory<VideoCoverContract.Model> {
  private final VideoCoverModule module;

  /**
   * Asked once per get call. Whether that gives a fresh or a shared model depends on how the
   * component built this provider.
   */
  private final Provider<VideoCoverModel> modelProvider;

  public VideoCoverModule_ProvideVideoCoverModelFactory(VideoCoverModule module,
      Provider<VideoCoverModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoCoverContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static VideoCoverContract.Model provideInstance(VideoCoverModule module,
      Provider<VideoCoverModel> modelProvider) {
    return proxyProvideVideoCoverModel(module, modelProvider.get());
  }

  public static VideoCoverModule_ProvideVideoCoverModelFactory create(VideoCoverModule module,
      Provider<VideoCoverModel> modelProvider) {
    return new VideoCoverModule_ProvideVideoCoverModelFactory(module, modelProvider);
  }

  public static VideoCoverContract.Model proxyProvideVideoCoverModel(VideoCoverModule instance,
      VideoCoverModel model) {
    return Preconditions.checkNotNull(instance.provideVideoCoverModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
