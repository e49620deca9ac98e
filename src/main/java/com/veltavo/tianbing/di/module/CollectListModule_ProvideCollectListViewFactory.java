/*
 * Returns the View stored in a CollectListModule, fetching it through provideCollectListView on
 * each get(). It throws a NullPointerException with the @Provides message when the module holds
 * null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CollectListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectListModule_ProvideCollectListViewFactory implements Factory<CollectListContract.View> {
  private final CollectListModule module;

  public CollectListModule_ProvideCollectListViewFactory(CollectListModule module) {
    this.module = module;
  }

  @Override
  public CollectListContract.View get() {
    return provideInstance(module);
  }

  public static CollectListContract.View provideInstance(CollectListModule module) {
    return proxyProvideCollectListView(module);
  }

  public static CollectListModule_ProvideCollectListViewFactory create(CollectListModule module) {
    return new CollectListModule_ProvideCollectListViewFactory(module);
  }

  /**
   * Both get() and provideInstance end here, so this is where the null rule is enforced. A module
   * built with a null view fails on the first lookup, not at construction.
   */
  public static CollectListContract.View proxyProvideCollectListView(CollectListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCollectListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
