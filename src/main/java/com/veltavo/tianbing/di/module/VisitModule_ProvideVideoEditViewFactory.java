/*
 * Dagger factory for VisitContract.View. get(), provideInstance and proxyProvideVideoEditView all
 * lead to VisitModule.provideVideoEditView, which returns the View captured by the module's
 * constructor.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VisitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisitModule_ProvideVideoEditViewFactory implements Factory<VisitContract.View> {
  private final VisitModule module;

  public VisitModule_ProvideVideoEditViewFactory(VisitModule module) {
    this.module = module;
  }

  @Override
  public VisitContract.View get() {
    return provideInstance(module);
  }

  public static VisitContract.View provideInstance(VisitModule module) {
    return proxyProvideVideoEditView(module);
  }

  public static VisitModule_ProvideVideoEditViewFactory create(VisitModule module) {
    return new VisitModule_ProvideVideoEditViewFactory(module);
  }

  public static VisitContract.View proxyProvideVideoEditView(VisitModule instance) {
    // If the module was constructed with a null View, this throws a NullPointerException carrying
    // the message below instead of injecting null.
    return Preconditions.checkNotNull(instance.provideVideoEditView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
