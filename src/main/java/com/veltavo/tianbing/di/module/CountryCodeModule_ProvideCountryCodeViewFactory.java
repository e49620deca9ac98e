/*
 * Returns the view held by CountryCodeModule, whose provideCountryCodeView gives back the module's
 * constructor argument unchanged. The path is get(), provideInstance, proxyProvideCountryCodeView,
 * and no state beyond the module is kept.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CountryCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountryCodeModule_ProvideCountryCodeViewFactory implements Factory<CountryCodeContract.View> {
  private final CountryCodeModule module;

  public CountryCodeModule_ProvideCountryCodeViewFactory(CountryCodeModule module) {
    this.module = module;
  }

  @Override
  public CountryCodeContract.View get() {
    return provideInstance(module);
  }

  public static CountryCodeContract.View provideInstance(CountryCodeModule module) {
    return proxyProvideCountryCodeView(module);
  }

  public static CountryCodeModule_ProvideCountryCodeViewFactory create(CountryCodeModule module) {
    return new CountryCodeModule_ProvideCountryCodeViewFactory(module);
  }

  public static CountryCodeContract.View proxyProvideCountryCodeView(CountryCodeModule instance) {
    // Because the module returns its stored view directly, a module built with a null view makes
    // this throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideCountryCodeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
