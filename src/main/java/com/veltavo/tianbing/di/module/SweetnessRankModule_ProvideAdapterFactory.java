/*
 * Produces a DessertRankAdapter through SweetnessRankModule.provideAdapter, which needs no inputs.
 * get() goes through provideInstance to the static proxy.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.ui.adapter.DessertRankAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SweetnessRankModule_ProvideAdapterFactory implements Factory<DessertRankAdapter> {
  private final SweetnessRankModule module;

  public SweetnessRankModule_ProvideAdapterFactory(SweetnessRankModule module) {
    this.module = module;
  }

  @Override
  public DessertRankAdapter get() {
    return provideInstance(module);
  }

  public static DessertRankAdapter provideInstance(SweetnessRankModule module) {
    return proxyProvideAdapter(module);
  }

  public static SweetnessRankModule_ProvideAdapterFactory create(SweetnessRankModule module) {
    return new SweetnessRankModule_ProvideAdapterFactory(module);
  }

  public static DessertRankAdapter proxyProvideAdapter(SweetnessRankModule instance) {
    // Nothing is cached here, so each get() asks the module for a new adapter, and a null one
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
