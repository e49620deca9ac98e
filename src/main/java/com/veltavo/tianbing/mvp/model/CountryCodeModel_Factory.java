/*
 * Creates CountryCodeModel objects for Dagger: each get() call asks the stored provider for an
 * IRepositoryManager and builds a new model through provideInstance. create returns a factory
 * bound to a provider, and newCountryCodeModel constructs a model from a manager already in hand,
 * with no provider involved.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryCodeModel_Factory implements Factory<CountryCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CountryCodeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CountryCodeModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static CountryCodeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CountryCodeModel(repositoryManagerProvider.get());
  }

  public static CountryCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CountryCodeModel_Factory(repositoryManagerProvider);
  }

  public static CountryCodeModel newCountryCodeModel(IRepositoryManager repositoryManager) {
    return new CountryCodeModel(repositoryManager);
  }
}
