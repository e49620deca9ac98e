/*
 * Supplies the country list from CountryCodeModule.provideCountryList, which builds a new empty
 * ArrayList on each call. The factory itself caches nothing, so two get() calls yield two distinct
 * empty lists; any sharing comes from the ActivityScope on the module method.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.CountryCodeEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CountryCodeModule_ProvideCountryListFactory implements Factory<List<CountryCodeEntity.ListsBean>> {
  private final CountryCodeModule module;

  public CountryCodeModule_ProvideCountryListFactory(CountryCodeModule module) {
    this.module = module;
  }

  @Override
  public List<CountryCodeEntity.ListsBean> get() {
    return provideInstance(module);
  }

  public static List<CountryCodeEntity.ListsBean> provideInstance(CountryCodeModule module) {
    return proxyProvideCountryList(module);
  }

  public static CountryCodeModule_ProvideCountryListFactory create(CountryCodeModule module) {
    return new CountryCodeModule_ProvideCountryListFactory(module);
  }

  public static List<CountryCodeEntity.ListsBean> proxyProvideCountryList(CountryCodeModule instance) {
    // The module method always returns a new ArrayList, so this check cannot fail for that module.
    return Preconditions.checkNotNull(
        instance.provideCountryList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
