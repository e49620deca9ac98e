/*
 * Hands Dagger the view stored in SelectTagModule, calling provideSelectTagView again on each
 * get() so the module remains the single owner of that reference. No other state is kept here.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SelectTagContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectTagModule_ProvideSelectTagViewFactory implements Factory<SelectTagContract.View> {
  private final SelectTagModule module;

  public SelectTagModule_ProvideSelectTagViewFactory(SelectTagModule module) {
    this.module = module;
  }

  @Override
  public SelectTagContract.View get() {
    return provideInstance(module);
  }

  public static SelectTagContract.View provideInstance(SelectTagModule module) {
    return proxyProvideSelectTagView(module);
  }

  public static SelectTagModule_ProvideSelectTagViewFactory create(SelectTagModule module) {
    return new SelectTagModule_ProvideSelectTagViewFactory(module);
  }

  public static SelectTagContract.View proxyProvideSelectTagView(SelectTagModule instance) {
    // Throws NullPointerException with the message below when the module was built with a null
    // view, so the failure shows up when injection runs.
    return Preconditions.checkNotNull(instance.provideSelectTagView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
