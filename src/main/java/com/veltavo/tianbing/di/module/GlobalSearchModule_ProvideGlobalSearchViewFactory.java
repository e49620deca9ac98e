/*
 * Supplies GlobalSearchContract.View to the dependency graph as a Dagger Factory. Both get() and
 * the static provideInstance end in proxyProvideGlobalSearchView, which asks the held
 * GlobalSearchModule for its view.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.GlobalSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalSearchModule_ProvideGlobalSearchViewFactory implements Factory<GlobalSearchContract.View> {
  private final GlobalSearchModule module;

  public GlobalSearchModule_ProvideGlobalSearchViewFactory(GlobalSearchModule module) {
    this.module = module;
  }

  @Override
  public GlobalSearchContract.View get() {
    return provideInstance(module);
  }

  public static GlobalSearchContract.View provideInstance(GlobalSearchModule module) {
    return proxyProvideGlobalSearchView(module);
  }

  public static GlobalSearchModule_ProvideGlobalSearchViewFactory create(GlobalSearchModule module) {
    return new GlobalSearchModule_ProvideGlobalSearchViewFactory(module);
  }

  public static GlobalSearchContract.View proxyProvideGlobalSearchView(GlobalSearchModule instance) {
    // Rejects a null view with a NullPointerException carrying this message, so the module must
    // not return null.
    return Preconditions.checkNotNull(instance.provideGlobalSearchView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
