/*
 * Supplies the VideoCoverContract.View binding by calling the module's provideVideoCoverView on
 * each get. It throws a NullPointerException with the message shown if that method returns null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VideoCoverContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoCoverModule_ProvideVideoCoverViewFactory implements Factory<VideoCoverContract.View> {
  private final VideoCoverModule module;

  public VideoCoverModule_ProvideVideoCoverViewFactory(VideoCoverModule module) {
    this.module = module;
  }

  @Override
  public VideoCoverContract.View get() {
    return provideInstance(module);
  }

  public static VideoCoverContract.View provideInstance(VideoCoverModule module) {
    return proxyProvideVideoCoverView(module);
  }

  public static VideoCoverModule_ProvideVideoCoverViewFactory create(VideoCoverModule module) {
    return new VideoCoverModule_ProvideVideoCoverViewFactory(module);
  }

  /**
   * Returns whatever provideVideoCoverView gives for the given module instance, and it needs no
   * other dependency from the graph.
   */
  public static VideoCoverContract.View proxyProvideVideoCoverView(VideoCoverModule instance) {
    return Preconditions.checkNotNull(instance.provideVideoCoverView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
