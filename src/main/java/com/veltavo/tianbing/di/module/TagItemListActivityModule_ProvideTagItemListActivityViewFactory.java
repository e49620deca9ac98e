/*
 * Returns the TagItemListActivityContract.View that TagItemListActivityModule was built with.
 * get() and provideInstance both forward to the static proxy, which calls
 * provideTagItemListActivityView.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.TagItemListActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagItemListActivityModule_ProvideTagItemListActivityViewFactory implements Factory<TagItemListActivityContract.View> {
  private final TagItemListActivityModule module;

  public TagItemListActivityModule_ProvideTagItemListActivityViewFactory(
      TagItemListActivityModule module) {
    this.module = module;
  }

  @Override
  public TagItemListActivityContract.View get() {
    return provideInstance(module);
  }

  public static TagItemListActivityContract.View provideInstance(
      TagItemListActivityModule module) {
    return proxyProvideTagItemListActivityView(module);
  }

  public static TagItemListActivityModule_ProvideTagItemListActivityViewFactory create(
      TagItemListActivityModule module) {
    return new TagItemListActivityModule_ProvideTagItemListActivityViewFactory(module);
  }

  public static TagItemListActivityContract.View proxyProvideTagItemListActivityView(
      TagItemListActivityModule instance) {
    // Throws a NullPointerException with this message when the module's view is null, so a missing
    // view shows up when it is first requested.
    return Preconditions.checkNotNull(
        instance.provideTagItemListActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
