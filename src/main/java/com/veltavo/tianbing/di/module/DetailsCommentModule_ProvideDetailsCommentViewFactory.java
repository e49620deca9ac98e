/*
 * Returns the view held by DetailsCommentModule through provideDetailsCommentView, following
 * get(), provideInstance, proxyProvideDetailsCommentView. Because the module returns one stored
 * reference, every get() yields the same view even though this class caches nothing.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.DetailsCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailsCommentModule_ProvideDetailsCommentViewFactory implements Factory<DetailsCommentContract.View> {
  private final DetailsCommentModule module;

  public DetailsCommentModule_ProvideDetailsCommentViewFactory(DetailsCommentModule module) {
    this.module = module;
  }

  @Override
  public DetailsCommentContract.View get() {
    return provideInstance(module);
  }

  public static DetailsCommentContract.View provideInstance(DetailsCommentModule module) {
    return proxyProvideDetailsCommentView(module);
  }

  public static DetailsCommentModule_ProvideDetailsCommentViewFactory create(
      DetailsCommentModule module) {
    return new DetailsCommentModule_ProvideDetailsCommentViewFactory(module);
  }

  public static DetailsCommentContract.View proxyProvideDetailsCommentView(
      DetailsCommentModule instance) {
    // A null view passed to the module's constructor surfaces here as NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideDetailsCommentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
