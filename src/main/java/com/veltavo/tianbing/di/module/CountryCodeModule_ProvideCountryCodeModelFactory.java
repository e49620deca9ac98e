/*
 * Provides the country code model contract by asking modelProvider for a concrete CountryCodeModel
 * and passing it to CountryCodeModule.provideCountryCodeModel, which returns it as
 * CountryCodeContract.Model. get() goes through provideInstance, which resolves the dependency,
 * and then proxyProvideCountryCodeModel, which calls the module and checks the result. Nothing is
 * cached here, so each get() obtains a model from modelProvider again.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CountryCodeContract;
import com.veltavo.tianbing.mvp.model.CountryCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryCodeModule_ProvideCountryCodeModelFactory implements Factory<CountryCodeContract.Model> {
  private final CountryCodeModule module;

  private final Provider<CountryCodeModel> modelProvider;

  public CountryCodeModule_ProvideCountryCodeModelFactory(
      CountryCodeModule module, Provider<CountryCodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CountryCodeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CountryCodeContract.Model provideInstance(
      CountryCodeModule module, Provider<CountryCodeModel> modelProvider) {
    // The concrete model is resolved before the module call, so a failure while building it
    // surfaces here rather than inside the module.
    return proxyProvideCountryCodeModel(module, modelProvider.get());
  }

  public static CountryCodeModule_ProvideCountryCodeModelFactory create(
      CountryCodeModule module, Provider<CountryCodeModel> modelProvider) {
    return new CountryCodeModule_ProvideCountryCodeModelFactory(module, modelProvider);
  }

  public static CountryCodeContract.Model proxyProvideCountryCodeModel(
      CountryCodeModule instance, CountryCodeModel model) {
    // The module returns its argument unchanged, so this throws only if modelProvider yielded
    // null.
    return Preconditions.checkNotNull(
        instance.provideCountryCodeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
