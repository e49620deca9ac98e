/*
 * Hands out the View held by a CommentDetailsModule, reading it through provideCommentDetailsView
 * on every get(). It throws a NullPointerException with the @Provides message if that view is
 * null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CommentDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentDetailsModule_ProvideCommentDetailsViewFactory implements Factory<CommentDetailsContract.View> {
  private final CommentDetailsModule module;

  public CommentDetailsModule_ProvideCommentDetailsViewFactory(CommentDetailsModule module) {
    this.module = module;
  }

  @Override
  public CommentDetailsContract.View get() {
    return provideInstance(module);
  }

  public static CommentDetailsContract.View provideInstance(CommentDetailsModule module) {
    return proxyProvideCommentDetailsView(module);
  }

  public static CommentDetailsModule_ProvideCommentDetailsViewFactory create(
      CommentDetailsModule module) {
    return new CommentDetailsModule_ProvideCommentDetailsViewFactory(module);
  }

  /**
   * Shared end point of get() and provideInstance. A module built with a null view therefore fails
   * on the first lookup rather than when the module was created.
   */
  public static CommentDetailsContract.View proxyProvideCommentDetailsView(
      CommentDetailsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCommentDetailsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
