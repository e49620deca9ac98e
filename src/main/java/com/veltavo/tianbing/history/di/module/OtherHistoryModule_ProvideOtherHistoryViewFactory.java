/*
 * Dagger factory for OtherHistoryContract.View. get(), provideInstance and
 * proxyProvideOtherHistoryView all end in OtherHistoryModule.provideOtherHistoryView, which
 * returns the View given to the module's constructor.
 */
package com.veltavo.tianbing.history.di.module;

import com.veltavo.tianbing.history.mvp.contract.OtherHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtherHistoryModule_ProvideOtherHistoryViewFactory implements Factory<OtherHistoryContract.View> {
  private final OtherHistoryModule module;

  public OtherHistoryModule_ProvideOtherHistoryViewFactory(OtherHistoryModule module) {
    this.module = module;
  }

  @Override
  public OtherHistoryContract.View get() {
    return provideInstance(module);
  }

  public static OtherHistoryContract.View provideInstance(OtherHistoryModule module) {
    return proxyProvideOtherHistoryView(module);
  }

  public static OtherHistoryModule_ProvideOtherHistoryViewFactory create(
      OtherHistoryModule module) {
    return new OtherHistoryModule_ProvideOtherHistoryViewFactory(module);
  }

  public static OtherHistoryContract.View proxyProvideOtherHistoryView(OtherHistoryModule instance) {
    // A module constructed with a null View makes this throw a NullPointerException with the
    // message below, so the fragment must pass a real View when it builds the module.
    return Preconditions.checkNotNull(instance.provideOtherHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
