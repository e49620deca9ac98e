/*
 * Returns the TagItemListContract.View held by TagItemListModule. get(), provideInstance and the
 * static proxy all end in provideTagItemListView.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.TagItemListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagItemListModule_ProvideTagItemListViewFactory implements Factory<TagItemListContract.View> {
  private final TagItemListModule module;

  public TagItemListModule_ProvideTagItemListViewFactory(TagItemListModule module) {
    this.module = module;
  }

  @Override
  public TagItemListContract.View get() {
    return provideInstance(module);
  }

  public static TagItemListContract.View provideInstance(TagItemListModule module) {
    return proxyProvideTagItemListView(module);
  }

  public static TagItemListModule_ProvideTagItemListViewFactory create(TagItemListModule module) {
    return new TagItemListModule_ProvideTagItemListViewFactory(module);
  }

  public static TagItemListContract.View proxyProvideTagItemListView(TagItemListModule instance) {
    // If the module was given a null view, this throws a NullPointerException with the message
    // below rather than returning null.
    return Preconditions.checkNotNull(
        instance.provideTagItemListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
