/*
 * Supplies a LinearLayoutManager via CountryCodeModule.provideLayoutManager, which constructs a
 * new one from the activity of the module's view on every call. get() runs provideInstance and
 * then proxyProvideLayoutManager, and nothing is cached in this class.
 */
package com.veltavo.tianbing.di.module;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountryCodeModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final CountryCodeModule module;

  public CountryCodeModule_ProvideLayoutManagerFactory(CountryCodeModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module);
  }

  public static LinearLayoutManager provideInstance(CountryCodeModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static CountryCodeModule_ProvideLayoutManagerFactory create(CountryCodeModule module) {
    return new CountryCodeModule_ProvideLayoutManagerFactory(module);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(CountryCodeModule instance) {
    // The module's view must be non-null, because provideLayoutManager calls view.getActivity()
    // before this null check runs.
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
