/*
 * Supplies the preview screen's bottom layout manager to Dagger under the
 * RecyclerView.LayoutManager type; get() and provideInstance both forward to
 * proxyProvideBottomLinearLayoutManager.
 */
package com.veltavo.tianbing.di.module;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoPreviewModule_ProvideBottomLinearLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  private final PhotoPreviewModule module;

  public PhotoPreviewModule_ProvideBottomLinearLayoutManagerFactory(PhotoPreviewModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(PhotoPreviewModule module) {
    return proxyProvideBottomLinearLayoutManager(module);
  }

  public static PhotoPreviewModule_ProvideBottomLinearLayoutManagerFactory create(
      PhotoPreviewModule module) {
    return new PhotoPreviewModule_ProvideBottomLinearLayoutManagerFactory(module);
  }

  /**
   * Each call asks the module for a new horizontal, non-reversed LinearLayoutManager built on the
   * View cast to Context; a null result throws NullPointerException.
   */
  public static RecyclerView.LayoutManager proxyProvideBottomLinearLayoutManager(
      PhotoPreviewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBottomLinearLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
