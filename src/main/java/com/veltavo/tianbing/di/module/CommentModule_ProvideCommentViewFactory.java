/*
 * Exposes the view returned by CommentModule.provideCommentView as a Dagger Factory, with get()
 * running through provideInstance to proxyProvideCommentView without caching anything.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentModule_ProvideCommentViewFactory implements Factory<CommentContract.View> {
  private final CommentModule module;

  public CommentModule_ProvideCommentViewFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public CommentContract.View get() {
    return provideInstance(module);
  }

  public static CommentContract.View provideInstance(CommentModule module) {
    return proxyProvideCommentView(module);
  }

  /**
   * Static entry point that only wraps the module; the module method runs later, on each get().
   */
  public static CommentModule_ProvideCommentViewFactory create(CommentModule module) {
    return new CommentModule_ProvideCommentViewFactory(module);
  }

  public static CommentContract.View proxyProvideCommentView(CommentModule instance) {
    // A null result throws NullPointerException with this message at the moment of injection.
    return Preconditions.checkNotNull(
        instance.provideCommentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
