/*
 * Supplies the preview screen's top layout manager to Dagger under the LinearLayoutManager type,
 * which keeps it apart from the bottom one bound as RecyclerView.LayoutManager.
 */
package com.veltavo.tianbing.di.module;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoPreviewModule_ProvideTopLinearLayoutManagerFactory
    implements Factory<LinearLayoutManager> {
  private final PhotoPreviewModule module;

  public PhotoPreviewModule_ProvideTopLinearLayoutManagerFactory(PhotoPreviewModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module);
  }

  public static LinearLayoutManager provideInstance(PhotoPreviewModule module) {
    return proxyProvideTopLinearLayoutManager(module);
  }

  public static PhotoPreviewModule_ProvideTopLinearLayoutManagerFactory create(
      PhotoPreviewModule module) {
    return new PhotoPreviewModule_ProvideTopLinearLayoutManagerFactory(module);
  }

  /**
   * Calls the module, which builds a new ScrollSpeedLinearLayoutManger from the View cast to
   * Context; a null result throws NullPointerException.
   */
  public static LinearLayoutManager proxyProvideTopLinearLayoutManager(
      PhotoPreviewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTopLinearLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
