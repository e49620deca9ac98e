/*
 * Supplies the VideoEditContract.View binding by delegating each get to the module's
 * provideVideoEditView, which returns the view the module was built with. It throws a
 * NullPointerException if that view is null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VideoEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoEditModule_ProvideVideoEditViewFactory implements Factory<VideoEditContract.View> {
  private final VideoEditModule module;

  public VideoEditModule_ProvideVideoEditViewFactory(VideoEditModule module) {
    this.module = module;
  }

  @Override
  public VideoEditContract.View get() {
    return provideInstance(module);
  }

  public static VideoEditContract.View provideInstance(VideoEditModule module) {
    return proxyProvideVideoEditView(module);
  }

  /**
   * Only wraps the module. Nothing is resolved until get is called.
   */
  public static VideoEditModule_ProvideVideoEditViewFactory create(VideoEditModule module) {
    return new VideoEditModule_ProvideVideoEditViewFactory(module);
  }

  /**
   * A VideoEditModule constructed with a null view makes this call throw.
   */
  public static VideoEditContract.View proxyProvideVideoEditView(VideoEditModule instance) {
    return Preconditions.checkNotNull(instance.provideVideoEditView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
