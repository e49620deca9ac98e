/*
 * Supplies a LinearLayoutManager from CommentModule.provideLinearLayoutManager through the chain
 * get(), provideInstance, proxyProvideLinearLayoutManager. Nothing is stored but the module, so
 * whether callers share one manager depends on the module method and its scope, not on this class.
 */
package com.veltavo.tianbing.di.module;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final CommentModule module;

  public CommentModule_ProvideLinearLayoutManagerFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module);
  }

  public static LinearLayoutManager provideInstance(CommentModule module) {
    return proxyProvideLinearLayoutManager(module);
  }

  public static CommentModule_ProvideLinearLayoutManagerFactory create(CommentModule module) {
    return new CommentModule_ProvideLinearLayoutManagerFactory(module);
  }

  public static LinearLayoutManager proxyProvideLinearLayoutManager(CommentModule instance) {
    // A null manager is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLinearLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
