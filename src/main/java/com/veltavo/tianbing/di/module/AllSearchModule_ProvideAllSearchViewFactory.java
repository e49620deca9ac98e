/*
 * Hands the module's AllSearchContract.View to Dagger: get() calls provideInstance, which calls
 * proxyProvideAllSearchView, which returns the result of the module's provideAllSearchView(). No
 * view is held here, so each get() reads it from the module again.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.AllSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllSearchModule_ProvideAllSearchViewFactory implements Factory<AllSearchContract.View> {
  private final AllSearchModule module;

  public AllSearchModule_ProvideAllSearchViewFactory(AllSearchModule module) {
    this.module = module;
  }

  @Override
  public AllSearchContract.View get() {
    return provideInstance(module);
  }

  public static AllSearchContract.View provideInstance(AllSearchModule module) {
    return proxyProvideAllSearchView(module);
  }

  public static AllSearchModule_ProvideAllSearchViewFactory create(AllSearchModule module) {
    return new AllSearchModule_ProvideAllSearchViewFactory(module);
  }

  public static AllSearchContract.View proxyProvideAllSearchView(AllSearchModule instance) {
    // If the module returns a null view, this throws a NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNull(
        instance.provideAllSearchView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
