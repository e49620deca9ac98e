/*
 * Returns the SweetnessRankContract.View that SweetnessRankModule received in its constructor, via
 * provideVideoEditView. get() and provideInstance both end in the static proxy.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SweetnessRankContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SweetnessRankModule_ProvideVideoEditViewFactory implements Factory<SweetnessRankContract.View> {
  private final SweetnessRankModule module;

  public SweetnessRankModule_ProvideVideoEditViewFactory(SweetnessRankModule module) {
    this.module = module;
  }

  @Override
  public SweetnessRankContract.View get() {
    return provideInstance(module);
  }

  public static SweetnessRankContract.View provideInstance(SweetnessRankModule module) {
    return proxyProvideVideoEditView(module);
  }

  public static SweetnessRankModule_ProvideVideoEditViewFactory create(SweetnessRankModule module) {
    return new SweetnessRankModule_ProvideVideoEditViewFactory(module);
  }

  public static SweetnessRankContract.View proxyProvideVideoEditView(SweetnessRankModule instance) {
    // A module built with a null view makes this throw a NullPointerException with the message
    // below instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideVideoEditView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
