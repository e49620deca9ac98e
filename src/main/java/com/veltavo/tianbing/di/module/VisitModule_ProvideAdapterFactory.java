/*
 * Dagger factory for VisitAdapter. get() delegates through provideInstance and proxyProvideAdapter
 * to VisitModule.provideAdapter, which builds a new adapter over an empty list on each call.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.ui.adapter.VisitAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisitModule_ProvideAdapterFactory implements Factory<VisitAdapter> {
  private final VisitModule module;

  public VisitModule_ProvideAdapterFactory(VisitModule module) {
    this.module = module;
  }

  @Override
  public VisitAdapter get() {
    return provideInstance(module);
  }

  public static VisitAdapter provideInstance(VisitModule module) {
    return proxyProvideAdapter(module);
  }

  public static VisitModule_ProvideAdapterFactory create(VisitModule module) {
    return new VisitModule_ProvideAdapterFactory(module);
  }

  public static VisitAdapter proxyProvideAdapter(VisitModule instance) {
    // The factory itself never caches, so two get() calls yield two separate adapters; any sharing
    // must come from a wrapper around this factory.
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
